/*
 * Composable pieces for a search screen: a title, a stateless search text field and a two-column
 * grid of tappable genre tiles. None of them holds state; the caller owns the query text and the
 * genre list and gets user actions back through lambdas. Each edit in the field goes to `search`,
 * and the caller must pass the new text back as `inputValue` for it to show. A tap on a tile hands
 * that tile's `GenreDto` to the caller's callback.
 */
package com.book.obmero.compose.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.book.obmero.R
import com.book.obmero.theme.darkGrey
import com.book.obmero.theme.mint
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.style.TextStyle
import com.obmero.data.model.models.GenreDto

@Composable
fun SearchTitle(modifier: Modifier = Modifier) {
    // The same string resource is reused as the search field's placeholder below.
    val context = stringResource(R.string.search_title)
    Text(
        text = context,
        modifier = modifier.padding(start = 16.dp, top = 46.dp, end = 16.dp),
        style = TextStyle.h3,
        color = primaryBlack
    )
}


@Composable
fun SearchEdt(
    modifier: Modifier = Modifier,
    inputValue: String,
    search: (String) -> Unit
) {
    // Padding comes after fillMaxWidth and height, so the 16dp insets sit inside the full width
    // and 52dp height, making the drawn field narrower than its parent.
    OutlinedTextField(
        value = inputValue,
        onValueChange = { onSearch -> search(onSearch) },
        modifier = modifier
            .focusable()
            .fillMaxWidth()
            .height(52.dp)
            .padding(start = 16.dp, end = 16.dp),
        placeholder = { Text(text = stringResource(R.string.search_title)) },
        visualTransformation = VisualTransformation.None,
        shape = RoundedCornerShape(18.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = primaryBlack,
            disabledTextColor = darkGrey,
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            cursorColor = mint,
            focusedBorderColor = mint,
            unfocusedBorderColor = Color.Transparent,
        ),
    )
}

@Composable
fun SearchGenres(
    genres: List<GenreDto>,
    modifier: Modifier = Modifier,
    callback: (GenreDto) -> Unit
) {
    // Each row holds two equal-width tiles with 16dp gaps between them.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier,
        contentPadding = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 72.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The keys come from `GenreDto.id`, so ids must be unique within `genres`; a lazy grid
        // does not accept duplicate keys.
        items(
        count = genres.size,
        key = { genres[it].id }
        ) { index ->
            GenreItem(
                genre = genres[index],
                callback = callback
            )
        }
    }
}

@Composable
fun GenreItem(
    genre: GenreDto,
    modifier: Modifier = Modifier,
    callback: (GenreDto) -> Unit
) {
    // The whole tile, image and label together, is the click target.
    Box(
        modifier = modifier
            .clickable {
                callback(genre)
            }
    ) {
        // `genre.background` is used as a drawable resource id; FillBounds stretches it to the
        // clipped 60dp box without keeping its aspect ratio.
        Image(
            painter = painterResource(id = genre.background),
            contentDescription = "",
            modifier = Modifier
                .height(60.dp)
                .clip(RoundedCornerShape(18.dp)),
            contentScale = ContentScale.FillBounds
        )
        // Drawn after the image, the label appears on top of it, centred in the Box.
        Text(
            text = genre.type,
            style = TextStyle.h5,
            modifier = Modifier.align(Alignment.Center)
        )

    }
}
