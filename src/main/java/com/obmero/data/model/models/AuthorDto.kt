/*
 * Holds an author record keyed by a required objectId, with every other field optional and null by
 * default.
 */
package com.obmero.data.model.models

data class AuthorDto(
    val objectId : String,
    val updatedAt : String? = null,
    val createdAt : String? = null,
    val name : String? = null,
    val authorImage : String? = null,
    val books : List<String>? = null
)
