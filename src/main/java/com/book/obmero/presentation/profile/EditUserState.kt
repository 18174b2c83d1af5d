/*
 * Edit screen state: the user, which is null until loaded, and whether a save is in progress.
 */
package com.book.obmero.presentation.profile

import com.com.obmero.database.user.User

data class EditUserState(
    var user: User? = null,
    var isLoading: Boolean = false
)
