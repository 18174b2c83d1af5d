/*
 * Toggles the current user's loveIt reaction. The shared compose state is flipped first, then
 * loveItTotal is rebuilt with userId added or removed, and a copied comment goes to
 * onUpdateComments.
 */
package com.book.obmero.readium.epub.commentbook

import androidx.compose.runtime.MutableState
import com.obmero.data.model.models.BookChapterComment

/**
 * 切换当前用户的 loveIt 状态，并回传更新后的 comments
 * */
internal class LoveItAction(
    private val loveIt: MutableState<Boolean>,
    private val comments: BookChapterComment,
    private val userId: String,
    private val onUpdateComments: (BookChapterComment) -> Unit,
) : () -> Unit {
    override fun invoke() {
        loveIt.value = !loveIt.value
        // Copying into a new list keeps the original comment's list unchanged, and copy then swaps
        // only this one field.
        val listLoveIt = mutableListOf<String>()
        listLoveIt.addAll(comments.loveItTotal)
        if (loveIt.value) {
            listLoveIt.add(userId)
        } else {
            listLoveIt.remove(userId)
        }
        val commentsNew = comments.copy(loveItTotal = listLoveIt)
        onUpdateComments(commentsNew) // 3. 返回修改后的 comments
    }
}
