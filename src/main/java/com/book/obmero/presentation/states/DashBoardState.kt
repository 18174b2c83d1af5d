/*
 * Holds one immutable snapshot of the dashboard screen: four persistent book lists, loading, error
 * and success flags, the user, a suggestion and the current book.
 */
package com.book.obmero.presentation.states

import com.book.obmero.model.BookItem
import com.com.obmero.database.user.User
import com.obmero.data.model.models.BookDomain
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Every field has a default, so DashBoardState() is an empty, idle state; terms acceptance starts
 * as true.
 */
data class DashBoardState(
    val popularItems: PersistentList<BookItem> = persistentListOf(),
    val featuredItems: PersistentList<BookItem> = persistentListOf(),
    val latestItems: PersistentList<BookItem> = persistentListOf(),
    val comingSoon: PersistentList<BookItem> = persistentListOf(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val isSuccess: Boolean = false,
    val user: User? = null,
    val suggestion: BookDomain? = null,
    val currentReadingBook: BookDomain?=null,
    val showSuggestion: Boolean = false,
    val hasAcceptedTermsAndConditions: Boolean = true,
    val isLoadingMore: Boolean = false
)
