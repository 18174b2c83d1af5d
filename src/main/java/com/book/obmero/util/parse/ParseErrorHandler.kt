/*
 * Contract for reacting to Parse errors and for forcing a logout.
 */
package com.book.obmero.util.parse

import com.parse.ParseException

interface ParseErrorHandler {
    fun handleErrors(error: ParseException)
    fun logUserOut()
}
