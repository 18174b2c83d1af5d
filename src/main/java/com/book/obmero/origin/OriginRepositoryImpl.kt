/*
 * Sets an origin value on the current user and saves it remotely; only after the save succeeds
 * does it set an analytics user property and write a mapped copy of the user into the local user
 * table.
 */
package com.book.obmero.origin

import com.book.obmero.mappers.UserMapper
import com.book.obmero.util.analytics.Analytics
import com.book.obmero.util.parse.CurrentUserHandler
import com.com.obmero.database.user.UserDao
import javax.inject.Inject

class OriginRepositoryImpl @Inject constructor(
    private val userDao: UserDao,
    private val mapper: UserMapper,
    private val analytics: Analytics,
    private val currentUserHandler: CurrentUserHandler
) : OriginRepository {

    override suspend fun updateOrigin(origin: String) {
        val currentUser = currentUserHandler.getCurrentUser()
        // With no current user, the call does nothing and raises no error.
        if (currentUser != null) {
            currentUser.put("origin", origin)
            // updateOrigin returns without waiting for this save; the callback runs later, and
            // only on success.
            currentUser.saveInBackground()
                .onSuccess {
                    analytics.setUserProperty(origin, "origin")

                    // Mapping the already-updated currentUser makes the stored row carry the new
                    // origin.
                    val user = mapper.map(currentUser)
                    userDao.insertUser(user)

                }
        }
    }
}
