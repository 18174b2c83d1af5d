/*
 * Toggles the user's morePlease reaction: flips the shared state, rebuilds morePleaseTotal with
 * userId added or removed, and passes a copied comment to the callback.
 */
package com.book.obmero.readium.epub.commentbook

import androidx.compose.runtime.MutableState
import com.obmero.data.model.models.BookChapterComment

internal class MorePleaseAction(
    private val morePlease: MutableState<Boolean>,
    private val comments: BookChapterComment,
    private val userId: String,
    private val onUpdateComments: (BookChapterComment) -> Unit,
) : () -> Unit {
    override fun invoke() {
        morePlease.value = !morePlease.value
        // A new list is filled from the old one so the source comment stays unchanged; remove only
        // drops the first matching id.
        val listLoveIt = mutableListOf<String>()
        listLoveIt.addAll(comments.morePleaseTotal)
        if (morePlease.value) {
            listLoveIt.add(userId)
        } else {
            listLoveIt.remove(userId)
        }
        val commentsNew = comments.copy(morePleaseTotal = listLoveIt)
        onUpdateComments(commentsNew) // 3. 返回修改后的 comments
    }
}
