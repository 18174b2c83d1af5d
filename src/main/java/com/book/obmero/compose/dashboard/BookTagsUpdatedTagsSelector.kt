/*
 * Maps a selected-tags string to its character count, so "ab,c" gives 4.
 */
package com.book.obmero.compose.dashboard

object BookTagsUpdatedTagsSelector : (String) -> Int {
    override fun invoke(selectedTags: String) = selectedTags.length
}
