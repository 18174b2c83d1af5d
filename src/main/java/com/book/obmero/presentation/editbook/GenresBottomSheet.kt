/*
 * Shows a modal bottom sheet where the user picks genres for a book being edited, as a two-column
 * grid of tappable cells. EditBookGenresBottomSheet draws the sheet frame and title, then passes
 * the genre list, the callback and the UI state to GenresList. A tap on a cell sends the
 * lowercased genre name to onAddGenre and flips that cell's own selected flag, which sets its
 * border colour. A cell's first selected value depends on whether uiState.genres contains the
 * lowercased name, so names in the state only match when stored lowercase.
 */
package com.book.obmero.presentation.editbook

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.book.obmero.R
import com.book.obmero.theme.ObmeroTheme
import com.book.obmero.theme.mint
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.style.TextStyle
import com.obmero.data.model.models.Genres
import kotlinx.collections.immutable.persistentListOf

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditBookGenresBottomSheet(
    onDismiss: () -> Unit,
    onAddGenre: (String) -> Unit,
    genres: List<Genres>,
    uiState: EditBookUiState
) {
    // With skipPartiallyExpanded set, the sheet opens fully expanded and has no half-open state.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Dismissing only calls onDismiss; the sheet stays on screen until the caller stops composing
    // it, and the empty dragHandle removes the default handle.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp),
        containerColor = MaterialTheme.colorScheme.background,
        scrimColor = Color.Black.copy(alpha = 0.32f),
        dragHandle = {},
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.size(8.dp))
            Text(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_one_quarter)),
                text = stringResource(id = R.string.edit_book_genre_title),
                color = primaryBlack,
                style = TextStyle.h3,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.size(24.dp))
            GenresList(onAddGenre = onAddGenre, list = genres, uiState = uiState)
            Spacer(Modifier.size(32.dp))
        }
    }
}

@Composable
internal fun GenresList(
    modifier: Modifier = Modifier,
    onAddGenre: (String) -> Unit,
    list: List<Genres>,
    uiState: EditBookUiState,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        reverseLayout = false
    ) {
        // Cells are addressed by index into list, so each item reads its genre from that position.
        items(list.size) {
            val genre = list[it].genre.lowercase()
            // The remember has no key, so uiState.genres is read once when the cell is first
            // composed; for example, state ["fantasy"] and genre "Fantasy" give "fantasy" and
            // start selected, and afterwards only taps change the flag.
            var isSelected by remember {
                mutableStateOf(uiState.genres.contains((genre)))
            }
            val interactionSource = remember { MutableInteractionSource() }
            // The handler is rebuilt only when onAddGenre or genre changes; the same callback runs
            // whether the tap selects or deselects the cell.
            val onClick = remember(onAddGenre, genre) {
                {
                    onAddGenre(genre)
                    isSelected = isSelected.not()
                }
            }

            // indication = null suppresses the click ripple, and an unselected cell draws a white
            // border on a white background, so selection changes only the border colour while the
            // cell size stays the same.
            Box(
                modifier = modifier
                    .height(60.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onClick
                    )
                    .background(Color.White, RoundedCornerShape(16.dp))
                    .border(
                        3.dp, brush = SolidColor(if (isSelected) mint else Color.White),
                        shape = RoundedCornerShape(16.dp)
                    )
            ) {
                // The label shows the genre name in its original case, while the callback and the
                // selection check use the lowercased form.
                Text(
                    text = list[it].genre,
                    color = primaryBlack, style = TextStyle.h5, textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(vertical = 8.dp, horizontal = 16.dp)
                        .align(Alignment.Center)
                )
            }
            // This spacer sits below the Box inside the same grid item, adding 8dp on top of the
            // grid's 16dp vertical spacing.
            Spacer(Modifier.size(8.dp))
        }
    }
}

/**
 * The preview renders one genre whose lowercased name is in the state, so the single cell appears
 * with the selected border.
 */
@Preview(showSystemUi = true, heightDp = 896, widthDp = 1792)
@Composable
private fun GenresBottomSheetPreview() {
    ObmeroTheme {
        EditBookGenresBottomSheet(
            {},
            {},
            // Lowercased, "Fantasy" matches the preview state, so this cell renders as selected.
            listOf(Genres.Fantasy),
            uiState = EditBookUiState(genres = persistentListOf("fantasy"))
        )
    }
}
