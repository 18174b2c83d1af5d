package com.book.obmero.presentation.book

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import com.book.obmero.compose.dashboard.BookTags
import com.obmero.data.model.models.BookDomain

/** All of the book's tags as chips. */
@Composable
fun BookTagChips(bookDomain: BookDomain) {
    BookTags(tags = bookDomain.tags, showAll = true)
}

/** The cover, with the loading screen while it loads and an error box when it fails. */
@Composable
fun BookImage(coverImage: String?, contentDescription: String) {
    SubcomposeAsyncImage(
        model = coverImage,
        contentDescription = contentDescription,
        modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(18.dp)),
        contentScale = ContentScale.Crop,
        loading = { BookFragmentLoadingScreen() },
        error = { ImageLoadError(it) },
    )
}

/** The cover blurred, as the header's backdrop. */
@Composable
fun BookBlurImage(coverImage: String?) {
    AsyncImage(
        model = coverImage,
        contentDescription = null,
        modifier = Modifier.fillMaxSize().blur(24.dp),
        contentScale = ContentScale.Crop,
    )
}

/** Shown over the book views when the book could not be loaded. */
@Composable
fun BookErrorContent() {
    BookFragmentEmptyAnimation()
}

/** Shown over the book views while the book loads. */
@Composable
fun BookLoadingContent() {
    BookFragmentLoadingScreen()
}
