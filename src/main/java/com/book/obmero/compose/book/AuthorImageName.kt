/*
 * Shows a book's author as one full-width, 42dp-tall row holding a round 40dp photo, a 10dp gap
 * and the author text. The photo is loaded from the book's author image, and tapping anywhere in
 * the row calls onImageClick.
 */
package com.book.obmero.compose.book

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.Coil
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.book.obmero.R
import com.book.obmero.theme.darkGrey
import com.book.obmero.theme.style.TextStyle
import com.obmero.data.model.models.BookDomain

@Composable
fun AuthorImageName(
    bookDomain: BookDomain,
    modifier: Modifier = Modifier,
    onImageClick: () -> Unit
) {
    // The interaction source is remembered so the same instance is kept across recompositions.
    // Together with indication = null below, it makes clicks run without a visual ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier
            .fillMaxWidth()
            .height(42.dp)
            .clickable(
                onClick = onImageClick,
                interactionSource = interactionSource,
                indication = null
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The same drawable is used as placeholder and error, so a profile image shows both while
        // loading and when loading fails. Crop inside the circular clip fills the 40dp circle
        // without distortion.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(
                    bookDomain.authorImage
                )
                .size(40) // Set decoding size
                .build()
                .data,
            contentDescription = "image",
            imageLoader = Coil.imageLoader(LocalContext.current),
            modifier = Modifier
                .width(40.dp)
                .height(40.dp)
                .clip(CircleShape),
            placeholder = painterResource(R.drawable.missing_profile_iv),
            error = painterResource(R.drawable.missing_profile_iv),
            contentScale = ContentScale.Crop
        )
        // With the 40dp image and this 10dp spacer, the text starts 50dp from the row's start.
        Spacer(modifier = Modifier.width(10.dp))
        // toString() turns the author value into text. For a null value, Kotlin yields the literal
        // text "null".
        Text(
            text = bookDomain.author.toString(),
            style = TextStyle.h5,
            color = darkGrey,
            textAlign = TextAlign.Start
        )
    }
}
