/*
 * Converts author records from a Parse object to the local Author entity, and from Author to
 * AuthorDto. The Parse direction runs both timestamps through DateFormatter and copies the books
 * list. The entity-to-DTO direction passes all six fields through unchanged.
 */
package com.book.obmero.mappers

import com.book.obmero.util.formatters.DateFormatter
import com.com.obmero.database.author.Author
import com.parse.ParseObject
import com.obmero.data.model.models.AuthorDto
import javax.inject.Inject

class AuthorMapper @Inject constructor(private val formatter: DateFormatter){

    fun map(author: ParseObject): Author {
        val objectId = author.objectId
        val name = author.getString("name")
        // A missing image gives a null url.
        val authorImage = author.getParseFile("authorImage")?.url
        val updatedAt = formatter.format(author.updatedAt)
        // toList makes a separate copy of the fetched list; a missing books field stays null
        // rather than becoming empty.
        val books = author.getList<String>("books")?.toList()
        val createdAt = formatter.format(author.createdAt)

        // objectId!! throws for a Parse object that has no id yet, so only saved objects can be
        // mapped.
        return Author(
            objectId = objectId!!,
            name = name,
            authorImage = authorImage,
            updatedAt = updatedAt,
            books = books,
            createdAt = createdAt,
        )
    }

    fun map(author: Author): AuthorDto {
        val objectId = author.objectId
        val name = author.name
        val authorImage = author.authorImage
        val updatedAt = author.updatedAt
        val books = author.books
        val createdAt = author.createdAt

        return AuthorDto(
            objectId = objectId,
            name = name,
            authorImage = authorImage,
            updatedAt = updatedAt,
            books = books,
            createdAt = createdAt,
        )
    }
}
