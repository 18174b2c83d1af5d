package com.com.obmero.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

class RoomConverters {
    /**
     * Dates are stored as epoch milliseconds, and null stays null both ways.
     */
    @TypeConverter
    fun toDate(timestamp: Long?): Date? = if (timestamp == null) null else Date(timestamp)

    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time

    /**
     *  String   --->>  List<String>; a list stored as null (Gson's "null") reads back empty
     */
    @TypeConverter
    fun fromString(value: String?): List<String> = Gson().fromJson<List<String>?>(value,
        object : TypeToken<List<String>>() {}.type
    ) ?: emptyList()

    /**
     *  List<String>  --->>  String
     */
    @TypeConverter
    fun fromArrayList(list: List<String>?): String = Gson().toJson(list)

    //  List<Integer>   --->>  String
    @TypeConverter
    fun fromListIntToString(intList: List<Int>): String = intList.toString()


    //  String   --->> List<Integer>, entries that are not numbers are skipped
    @TypeConverter
    fun toListIntFromString(stringList: String): List<Int> =
        stringList.replace("[", "").replace("]", "").replace(" ", "").split(",").mapNotNull {
            // Parsing "[1, x, 3]" gives [1, 3]; "[]" leaves one empty entry that fails toInt, so
            // it becomes an empty list.
            try {
                it.toInt()
            } catch (e: Exception) {
                null
            }
        }
}
