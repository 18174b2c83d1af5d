/*
 * Toggles the user's scary reaction: flips the shared state, then copies scaryTotal into a new
 * list, adds or removes userId, and passes a copied comment to the callback.
 */
package com.book.obmero.readium.epub.commentbook

import androidx.compose.runtime.MutableState
import com.obmero.data.model.models.BookChapterComment

internal class ScaryAction(
    private val scary: MutableState<Boolean>,
    private val comments: BookChapterComment,
    private val userId: String,
    private val onUpdateComments: (BookChapterComment) -> Unit,
) : () -> Unit {
    override fun invoke() {
        scary.value = !scary.value
        // The new flag value decides the branch, so from false, one tap adds userId.
        val listLoveIt = mutableListOf<String>()
        listLoveIt.addAll(comments.scaryTotal)
        if (scary.value) {
            listLoveIt.add(userId)
        } else {
            listLoveIt.remove(userId)
        }
        val commentsNew = comments.copy(scaryTotal = listLoveIt)
        onUpdateComments(commentsNew) // 3. 返回修改后的 comments
    }
}
