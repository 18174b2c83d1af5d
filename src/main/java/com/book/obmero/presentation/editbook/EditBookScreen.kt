/*
 * Renders a scrollable form for editing a book's cover, title, genres, tags, summary and two
 * consent checkboxes, and holds no state of its own. Every value is read from the EditBookUiState
 * passed in, and every edit is sent back as a modified copy through onUpdateUiState, so the screen
 * only changes after the caller feeds the new state back. Genre and tag removal, the genre picker,
 * cover editing and saving are all handed to callbacks. The title, tags and summary inputs share
 * one BringIntoViewRequester and one coroutine scope.
 */
package com.book.obmero.presentation.editbook

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.book.obmero.R
import com.book.obmero.theme.ObmeroTheme
import com.book.obmero.theme.mint
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.style.TextStyle
import com.book.obmero.util.removeWhiteSpaces
import kotlinx.collections.immutable.persistentListOf

/**
 * FlowRow and BringIntoViewRequester need the experimental layout and foundation opt-ins. Each
 * callback that changes one field copies the uiState captured during the current composition. The
 * caller must pass the latest state back every time, or later edits will build on stale values.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
@Composable
fun EditBookScreen(
    modifier: Modifier = Modifier,
    uiState: EditBookUiState,
    onBackPressed: () -> Unit,
    onUpdateUiState: (EditBookUiState) -> Unit,
    onSaveChanges: () -> Unit,
    onRemoveTag: (String) -> Unit,
    onRemoveGenre: (String) -> Unit,
    onShowBottomSheet:()->Unit,
    onEditBookCover:()->Unit
) {
    // A single requester is remembered across recompositions and handed to the title, tags and
    // summary inputs alike.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // This scope follows the composition and is cancelled when the screen leaves it, so any work
    // the inputs launch through it stops with the screen.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(16.dp))
        TitleAndBackIcon(onBackPressed = { onBackPressed() })
        Spacer(modifier = Modifier.size(16.dp))
        // The trailing lambda runs on a cover click. onEditBookCover fires first, and then the
        // consent flag is cleared in the same handler.
        EditBookCover(coverImage = uiState.coverImage) {
            onEditBookCover()
            // Changing the cover resets the cover consent
            onUpdateUiState(uiState.copy(consentBookCover = false))
        }
        Spacer(modifier = Modifier.size(8.dp))
        EditBookTitle(
            title = uiState.title,
            onBookTitleChange = { onUpdateUiState(uiState.copy(title = it)) },
            scope = coroutineScope,
            bringIntoViewRequester = bringIntoViewRequester
        )
        Spacer(modifier = Modifier.size(16.dp))
        // Genres are chosen elsewhere through the bottom sheet. This screen only shows them and
        // forwards removals with the pill's text.
        EditBookGenre(onShowBottomSheet = onShowBottomSheet)
        Spacer(modifier = Modifier.size(8.dp))
        FlowRow(modifier = Modifier
            .padding(horizontal = 30.dp)
            .fillMaxWidth()) {
            uiState.genres.forEach {
                TextPill(text = it, onRemovePill = { genre -> onRemoveGenre(genre) })
            }
        }
        Spacer(modifier = Modifier.size(4.dp))
        // The new tag goes through removeWhiteSpaces before the duplicate check, so two inputs
        // that differ only in what that function strips count as one tag. For tags
        // ["Tag1","Tag2"], adding "Tag1" keeps the list as it is, while adding "Tag3" stores the
        // list returned by add, ["Tag1","Tag2","Tag3"].
        EditBookTags(
            onBookTagAdd = {
                val formatedTag = it.removeWhiteSpaces()
                val tempTags = uiState.tags
                onUpdateUiState(
                    uiState.copy(
                        tags = if (tempTags.contains(formatedTag)) tempTags else tempTags.add(
                            formatedTag
                        )
                    )
                )
            },
            scope = coroutineScope,
            bringIntoViewRequester = bringIntoViewRequester
        )
        Spacer(modifier = Modifier.size(8.dp))
        FlowRow(modifier = Modifier
            .padding(horizontal = 30.dp)
            .fillMaxWidth()) {
            uiState.tags.forEach {
                // TextPill is reused for tags. Its onRemovePill callback is routed to onRemoveTag
                // here, so removing a tag pill never touches genres.
                TextPill(text = it, onRemovePill = { tag -> onRemoveTag(tag) })
            }
        }
        Spacer(modifier = Modifier.size(4.dp))
        EditBookSummary(
            summary = uiState.summary,
            onBookSummaryChange = { onUpdateUiState(uiState.copy(summary = it)) },
            scope = coroutineScope,
            bringIntoViewRequester = bringIntoViewRequester
        )
        Spacer(modifier = Modifier.size(24.dp))
        Row(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalAlignment = Alignment.Top
        ) {
            Checkbox(
                checked = uiState.adultContent,
                onCheckedChange = {
                    onUpdateUiState(uiState.copy(adultContent = it))
                },
                colors = CheckboxDefaults.colors(
                    checkedColor = mint,
                    checkmarkColor = Color.White
                )
            )
            Text(
                text = stringResource(R.string.edit_book_mature_content),
                color = primaryBlack,
                style = TextStyle.h6
            )
        }
        Spacer(modifier = Modifier.size(8.dp))
        Row(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalAlignment = Alignment.Top
        ) {
            // A cover click sets this flag back to false, so the user has to tick it again after
            // every cover change.
            Checkbox(
                checked = uiState.consentBookCover,
                onCheckedChange = {
                    onUpdateUiState(
                        uiState.copy(consentBookCover = it)
                    )
                },
                colors = CheckboxDefaults.colors(
                    checkedColor = mint,
                    checkmarkColor = Color.White
                )
            )
            Text(
                text = stringResource(R.string.edit_book_cover_content),
                color = primaryBlack,
                style = TextStyle.h6
            )
        }
        Spacer(modifier = Modifier.size(24.dp))
        // onSaveChanges takes no data, so saving relies on the caller already holding the latest
        // state sent through onUpdateUiState.
        EditBookSaveChanges(onSaveChanges)
        Spacer(modifier = Modifier.size(24.dp))
    }
}

/**
 * The trailing lambda is onEditBookCover, left empty. Fields other than genres and tags keep their
 * EditBookUiState defaults, and no callback changes state, so the preview stays static.
 */
@Preview(name = "AddBook", showBackground = true)
@Composable
private fun EditBookScreenPreview() {
    ObmeroTheme {
        EditBookScreen(
            uiState = EditBookUiState(
                genres = persistentListOf("Fantasy", "Science Fiction", "History", "Mystery", "Cooking"),
                tags = persistentListOf("Tag1", "Tag2", "Tag3")
            ),
            onBackPressed = {},
            onUpdateUiState = {},
            onSaveChanges = {},
            onRemoveGenre = {},
            onRemoveTag = {},
            onShowBottomSheet = {}
        ) {

        }
    }
}
