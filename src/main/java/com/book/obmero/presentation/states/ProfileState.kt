/*
 * Holds an immutable snapshot of a profile screen: the author, their books, a header drawable, the
 * follow-button label and colour, and loading flags.
 */
package com.book.obmero.presentation.states

import androidx.compose.ui.graphics.Color
import com.book.obmero.R
import com.com.obmero.database.user.User
import com.obmero.data.model.models.BookDomain

data class ProfileState(
    val author: User? = null,
    val listOfBooks: List<BookDomain> = emptyList(),
    val header: Int = R.drawable.profile_iv,
    val onFollowLoading: Boolean = false,
    val followId: Int = R.string.profile_follow,
    val buttonColor: Color? = null,
    val isLoading: Boolean = false,
)
