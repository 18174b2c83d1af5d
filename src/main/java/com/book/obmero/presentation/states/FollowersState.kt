/*
 * Bundles immutable state for a list of users together with followed ids and a loading flag.
 */
package com.book.obmero.presentation.states

import com.com.obmero.database.user.User
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * following may be null or empty, and title starts at -1.
 */
data class FollowersState(
    val listOfUsers: PersistentList<User> = persistentListOf(),
    val following: PersistentList<String>? = persistentListOf(),
    val title: Int = -1,
    val currentUserId: String? = null,
    val isLoading: Boolean = false
)
