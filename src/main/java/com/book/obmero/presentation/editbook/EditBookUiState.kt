/*
 * Bundles everything the edit-book screen shows into one immutable value, using persistent lists
 * for genres and tags.
 */
package com.book.obmero.presentation.editbook

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Defaults give an empty form: blank text, no genres or tags, null bookId and coverImage, and
 * cover consent on.
 */
data class EditBookUiState(
    val title: String = "",
    val genres: PersistentList<String> = persistentListOf(),
    val tags: PersistentList<String> = persistentListOf(),
    val summary: String = "",
    val adultContent: Boolean = false,
    val consentBookCover: Boolean = true,
    val bookId: String? = null,
    val coverImage: String? = null
)
