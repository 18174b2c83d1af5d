/*
 * Converts between Date values and fixed text patterns in the device's default locale. It builds a
 * fresh SimpleDateFormat on each call, so no formatter is shared.
 */
package com.book.obmero.util.formatters

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import timber.log.Timber

class DateFormatter @Inject constructor() {
    /**
     * A null date gives null; otherwise the result is an abbreviated month and unpadded day, such
     * as "Mar 5" in English.
     */
    fun format(date: Date?): String? {
        val formatter = SimpleDateFormat("MMM d", Locale.getDefault())
        return date?.let { formatter.format(it) }
    }

    /**
     * Null input and unparseable text both yield null, but only the parse failure is logged.
     */
    fun formatToDateTime(source: String?): Date? {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return try {
            source?.let {
                dateFormat.parse(it)
            }
        } catch (e: ParseException) {
            Timber.d(" formatToDateTime Failed: ${e.message}")
            null
        }
    }

    fun getCurrentDateTime(): String {
        val currentDate = System.currentTimeMillis()
        val formattedDate = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.getDefault()
        ).format(currentDate)
        return formattedDate
    }

    /**
     * A malformed string throws ParseException to the caller; only null input returns null.
     */
    @Throws(ParseException::class)
    fun formatDateToMonthDay(dateString: String? = null): String? {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        // The 'Z' is matched as a literal, so UTC must be set here. The output uses the default
        // zone, so the printed day can shift.
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")

        // Define the desired output format
        val outputFormat = SimpleDateFormat("MMM dd", Locale.getDefault())

        // Parse the date string and format it
        val date = dateString?.let { inputFormat.parse(it) }
        val formattedDate = date?.let { outputFormat.format(it) }

        return formattedDate
    }

}
