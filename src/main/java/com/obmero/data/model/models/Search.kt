/*
 * Search criteria as plain enum constants with no associated values.
 */
package com.obmero.data.model.models

enum class Search{
    DateAdded,
    Length,
    Reads,
    Author,
    Finished,
    Bookmarked,
    Genre,
}
