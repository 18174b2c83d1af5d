/*
 * Toggles the current user's funny reaction by flipping the shared state, then builds a new
 * funnyTotal list and passes a copied comment to the callback.
 */
package com.book.obmero.readium.epub.commentbook

import androidx.compose.runtime.MutableState
import com.obmero.data.model.models.BookChapterComment

internal class FunnyAction(
    private val funny: MutableState<Boolean>,
    private val comments: BookChapterComment,
    private val userId: String,
    private val onUpdateComments: (BookChapterComment) -> Unit,
) : () -> Unit {
    override fun invoke() {
        funny.value = !funny.value
        // The flag is flipped first, so its new value chooses between adding and removing userId.
        // The fresh list leaves the comment's own list unchanged.
        val listLoveIt = mutableListOf<String>()
        listLoveIt.addAll(comments.funnyTotal)
        if (funny.value) {
            listLoveIt.add(userId)
        } else {
            // remove drops only the first match, so [a, u, u] becomes [a, u].
            listLoveIt.remove(userId)
        }
        val commentsNew = comments.copy(funnyTotal = listLoveIt)
        onUpdateComments(commentsNew) // 3. 返回修改后的 comments
    }
}
