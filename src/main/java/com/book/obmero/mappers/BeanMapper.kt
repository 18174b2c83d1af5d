/*
 * Builds a Bean entity from a Parse object, formatting both timestamps with DateFormatter and
 * reading the quantity count.
 */
package com.book.obmero.mappers

import com.book.obmero.util.formatters.DateFormatter
import com.com.obmero.database.beans.Bean
import com.parse.ParseObject
import javax.inject.Inject

class BeanMapper @Inject constructor(private val formatter: DateFormatter) {

    fun map(obj: ParseObject): Bean {

        val objectId = obj.objectId
        val updatedAt = formatter.format(obj.updatedAt)
        val createdAt = formatter.format(obj.createdAt)
        // Parse getInt returns 0 when quantity is absent.
        val quantity = obj.getInt("quantity")

        // Arguments are positional, so their order must match Bean's constructor.
        return Bean(
            objectId!!,
            quantity,
            updatedAt,
            createdAt
        )

    }


}
