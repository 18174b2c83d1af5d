/*
 * Toggles the user's spicy reaction: flips the shared state, rebuilds spicyTotal with userId added
 * or removed, and passes a copied comment to the callback.
 */
package com.book.obmero.readium.epub.commentbook

import androidx.compose.runtime.MutableState
import com.obmero.data.model.models.BookChapterComment

internal class SpicyAction(
    private val spicy: MutableState<Boolean>,
    private val comments: BookChapterComment,
    private val userId: String,
    private val onUpdateComments: (BookChapterComment) -> Unit,
) : () -> Unit {
    override fun invoke() {
        spicy.value = !spicy.value
        // Working on a new list leaves the source comment's list unchanged; remove drops only the
        // first match.
        val listLoveIt = mutableListOf<String>()
        listLoveIt.addAll(comments.spicyTotal)
        if (spicy.value) {
            listLoveIt.add(userId)
        } else {
            listLoveIt.remove(userId)
        }
        val commentsNew = comments.copy(spicyTotal = listLoveIt)
        onUpdateComments(commentsNew) // 3. 返回修改后的 comments
    }
}
