/*
 * Fills a lazy list with one text row per chapter title. Tapping a row posts the row's index as a
 * fragment result from the enclosing ReaderChaptersFragment, and ReaderActivity turns that index
 * into navigation to the matching table-of-contents entry.
 */
package com.book.obmero.readium.reader

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResult
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.style.TextStyle

/** The rows of the chapters list, one per title; a row opens its chapter. */
class ChapterListItems(private val chapterTitles: List<String?>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // itemsIndexed supplies each title's position in chapterTitles, so index and title stay
        // paired; a null title shows as empty text.
        scope.itemsIndexed(chapterTitles) { index, title ->
            ChapterRow(index, title)
        }
    }
}

@Composable
private fun ChapterRow(index: Int, title: String?) {
    val view = LocalView.current
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // findFragment walks up from the composable's host view to the fragment that owns
                // it and throws if there is none; the result goes to that fragment's parent
                // FragmentManager.
                view.findFragment<ReaderChaptersFragment>().setFragmentResult(
                    ReaderChaptersFragment.CHAPTER_REQUEST_KEY,
                    bundleOf(ReaderChaptersFragment.CHAPTER_INDEX to index)
                )
            }
            .padding(vertical = 12.dp),
        style = TextStyle.b1,
        color = primaryBlack,
        text = title.orEmpty(),
    )
}
