/*
 * Draws the chapters screen in Compose: a full-size surface with a header holding a back icon and
 * a centred title, then a lazy list built from the titles in the publication's table of contents.
 * The fragment is kept so the screen can read its view model's publication and pass itself to the
 * back-click handler.
 */
package com.book.obmero.readium.reader

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.book.obmero.R
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.style.TextStyle

internal class ChaptersScreen(private val fragment: ReaderChaptersFragment) {
    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            // Only the top-level entries of tableOfContents are read and nested children are not
            // flattened here; an empty table yields an empty title list.
            val chapters = fragment.viewModel.publication.tableOfContents
            val chapterTitles = chapters.map {
                it.title
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The box spans the full width, so aligning the title to Center places it
                // mid-screen regardless of the icon; 64 dp of top padding pushes the header down.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 64.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Only the icon itself is clickable, and its contentDescription is null, so
                    // accessibility services announce no label for it.
                    Image(
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(R.dimen.padding_standard),
                                end = 24.dp
                            )
                            .align(Alignment.CenterStart)
                            .clickable(onClick = ChapterBackClick(fragment)),
                        painter = painterResource(R.drawable.icon_back),
                        contentDescription = null,
                    )
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        style = TextStyle.h3,
                        color = primaryBlack,
                        text = stringResource(R.string.chapters_title),
                    )
                }
                // The rows are inset 24 dp from both sides; placed after the header in the Column,
                // the list is measured within the height that remains.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 24.dp,
                            top = 24.dp,
                            end = 24.dp,
                            bottom = dimensionResource(R.dimen.padding_half)
                        ),
                    content = ChapterListItems(chapterTitles)
                )
            }
        }
    }
}
