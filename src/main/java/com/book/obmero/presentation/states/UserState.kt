/*
 * Holds a user with their beans count, books and subscription status; isLoading is a var, the only
 * mutable field here.
 */
package com.book.obmero.presentation.states

import com.com.obmero.database.user.User
import com.obmero.data.model.models.BookDomain

data class UserState(
    val user: User? = null,
    val beansCount: Int = 0,
    val books: List<BookDomain> = emptyList(),
    var isLoading: Boolean = false,
    val isSubscriptionActive: Boolean = false,
)
