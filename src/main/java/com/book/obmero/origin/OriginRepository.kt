/*
 * Declares a suspending operation that records an origin for the user.
 */
package com.book.obmero.origin

interface OriginRepository {

    suspend fun updateOrigin(origin: String)
}
