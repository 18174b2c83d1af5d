/*
 * Shows a bottom sheet where the current user toggles five reactions on one book chapter and sees
 * a count for each. On creation it reads the book id and chapter title from its arguments, which
 * newInstance sets, and asks CommentBookViewModel to load that chapter's BookChapterComment.
 * Content shows a loading screen while the view model's commentState is null, then renders
 * CommentsContent. Each tap adds or removes the user's id in the matching reaction collection of
 * that one object and hands it to onUpdateBookComments. Any dismissal of the sheet then calls
 * addBookChapterComments.
 */
package com.book.obmero.readium.epub.commentbook

import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.book.obmero.R
import com.book.obmero.compose.common.LoadingScreen
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.mint
import com.book.obmero.theme.lightestGrey
import com.book.obmero.theme.style.TextStyle.Companion.h6
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obmero.data.model.models.BookChapterComment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment, which lets the viewModels() delegate below build a
 * CommentBookViewModel for it. Create instances through newInstance so the argument keys read in
 * onCreate are present.
 */
@AndroidEntryPoint
class CommentBookFragment : Hilt_CommentBookFragment() {

    /**
     * Scoped to this fragment, so the loaded comment lives as long as the fragment does. The
     * loaded comment is read through commentState, edits go through onUpdateBookComments, and
     * addBookChapterComments runs on dismissal.
     */
    private val viewModel: CommentBookViewModel by viewModels()

    /**
     * Narrows the return type so callers get a BottomSheetDialog. The cast throws
     * ClassCastException if the superclass ever returns another Dialog type, so getTheme and the
     * base class must keep producing a bottom sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Material's flag that makes dismiss() slide the sheet down instead of simply fading
            // the dialog out.
            dismissWithAnimation = true
        }
    }

    /**
     * Starts loading in onCreate rather than in Content, so the request is sent once per fragment
     * creation and not again on every recomposition.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both keys are private, so newInstance is the only code shown that writes them. A
        // fragment built any other way has no arguments, and these two reads give null.
        val bookId = arguments?.getString(BOOK_ID)
        val chapterTitle = arguments?.getString(CHAPTER_TITLE)
        // If either argument is missing, no load is requested. Content then keeps showing the
        // loading screen for as long as commentState stays null.
        if (bookId != null && chapterTitle != null) {
            viewModel.getBookChapterComments(bookId, chapterTitle)
        }
    }

    /**
     * Reads the view model's comment and picks the screen. Any new value emitted by commentState
     * triggers recomposition and a new choice between the two branches below.
     */
    @Composable
    override fun Content() {
        // collectAsStateWithLifecycle collects only while the fragment's lifecycle is at least
        // STARTED, so no updates arrive while the sheet is in the background.
        val comment =
            viewModel.commentState.collectAsStateWithLifecycle().value

        // A non-null comment renders the reaction chips. The method reference hands every tap back
        // to the view model with the mutated comment.
        comment?.let {
            CommentsContent(
                comment = it,
                onUpdateComments = viewModel::onUpdateBookComments
            )
        } ?: run {
            // A fixed 184dp height gives the sheet a stable size while loading, instead of
            // collapsing to the loader's natural height.
            LoadingScreen(
                modifier = Modifier
                    .height(184.dp),
            )
        }
    }

    /**
     * Returns the style resource used for the dialog. The cast in onCreateDialog depends on the
     * dialog created with it being a BottomSheetDialog.
     */
    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }

    /**
     * Returns false to the base class for this sheet.
     */
    override fun isScrollable() = false

    /**
     * Runs after every dismissal of the dialog, whether from the close icon's dismiss() call or
     * another way of closing it. It lets the view model act on the reaction changes made while the
     * sheet was open.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after super.onDismiss, so the base class finishes its own dismissal handling
        // first.
        viewModel.addBookChapterComments()
    }

    /**
     * Draws a close icon, a heading and two rows of reaction chips: love it, spicy and scary, then
     * funny and more please. Each chip's highlight flag starts from whether the comment's userId
     * is already in that reaction's collection. A tap flips the flag, edits the collection in
     * place on the passed comment, and calls onUpdateComments with that same object.
     */
    @Composable
    private fun CommentsContent(
        modifier: Modifier = Modifier,
        comment: BookChapterComment,
        onUpdateComments: (BookChapterComment) -> Unit,
    ) {
        // remember has no key, so these five flags are computed from the first comment passed in.
        // After that they change only through taps, even if a different comment object arrives
        // later.
        val loveItState = remember { mutableStateOf(comment.loveItTotal.contains(comment.userId)) }

        val spicyState = remember { mutableStateOf(comment.spicyTotal.contains(comment.userId)) }

        val scaryState = remember { mutableStateOf(comment.scaryTotal.contains(comment.userId)) }

        val funnyState = remember { mutableStateOf(comment.funnyTotal.contains(comment.userId)) }

        val morePleaseState =
            remember { mutableStateOf(comment.morePleaseTotal.contains(comment.userId)) }

        // Captured once and shared by all five click handlers, so each of them adds or removes the
        // same id.
        val currentUserId = comment.userId
        Column(
            modifier = modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(
                modifier = Modifier
                    .size(
                        dimensionResource(R.dimen.padding_half),
                    )
            )

            // With no content description, accessibility services announce nothing for this icon.
            // Tapping it calls dismiss(), which reaches onDismiss and so addBookChapterComments.
            Image(
                painter = painterResource(id = R.drawable.icon_dialog_close),
                contentDescription = null,
                modifier = Modifier.clickable { dismiss() }
            )

            Spacer(
                modifier = Modifier
                    .size(
                        dimensionResource(R.dimen.padding_one_and_a_half),
                    )
            )

            Text(
                modifier = Modifier,
                text = stringResource(id = R.string.react_chapter),
                color = primaryBlack,
                style = h6,
                textAlign = TextAlign.Start,
            )
            Spacer(
                modifier = Modifier
                    .size(
                        dimensionResource(R.dimen.padding_standard),
                    )
            )

            // First row, with three chips. Its edge spacers are padding_standard, while the second
            // row uses padding_double, which pulls that row's two chips further in from the sides.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                Spacer(
                    modifier = Modifier
                        .size(
                            dimensionResource(R.dimen.padding_standard),
                        )
                )
                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // When unselected, the 3dp border is drawn in lightestGrey, the same color as
                    // the chip's background. Only selected chips therefore show a visible mint
                    // outline. The 24dp corners on a 40dp-tall chip give the pill shape.
                    Row(
                        modifier = Modifier
                            .border(
                                width = 3.dp,
                                color = if (loveItState.value) mint else lightestGrey,
                                shape = RoundedCornerShape(24.dp)
                            )
                            .clip(RoundedCornerShape(24.dp))
                            .size(72.dp, 40.dp)
                            .background(lightestGrey)
                            .clickable(onClick = {
                                loveItState.value = !loveItState.value
                                val userCurrentId = comment.loveItTotal.find { it == currentUserId }
                                if (userCurrentId != null) {
                                    // remove drops only the first match. If the user's id were
                                    // present twice, one copy would remain while the flag shows
                                    // unselected.
                                    comment.loveItTotal.remove(userCurrentId)
                                } else {
                                    // The collection must be mutable, because add and remove
                                    // change the comment object in place rather than building a
                                    // new one.
                                    comment.loveItTotal.add(currentUserId)
                                }
                                onUpdateComments.invoke(comment)
                            }),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(
                                id = R.drawable.heart_icon,
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp),
                            contentScale = ContentScale.FillBounds
                        )

                        Spacer(
                            modifier = Modifier
                                .size(
                                    dimensionResource(R.dimen.padding_half),
                                )
                        )
                        // Reads the collection's size again on each recomposition. The count shown
                        // after a tap is only current because the flag change above forces that
                        // recomposition; editing the collection alone does not.
                        Text(
                            modifier = Modifier,
                            text = comment.loveItTotal.size.toString(),
                            color = primaryBlack,
                            style = h6,
                            textAlign = TextAlign.Start,
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .size(
                                dimensionResource(R.dimen.padding_half),
                            )
                    )
                    Text(
                        modifier = Modifier,
                        text = stringResource(id = R.string.comment_love_it),
                        color = primaryBlack,
                        style = h6,
                        textAlign = TextAlign.Start,
                    )
                }

                Spacer(
                    modifier = Modifier
                        .size(
                            dimensionResource(R.dimen.padding_standard),
                        )
                )

                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Same toggle pattern as the love it chip, applied to spicyTotal and
                    // spicyState.
                    Row(
                        modifier = Modifier
                            .border(
                                width = 3.dp,
                                color = if (spicyState.value) mint else lightestGrey,
                                shape = RoundedCornerShape(24.dp)
                            )
                            .clip(RoundedCornerShape(24.dp))
                            .size(72.dp, 40.dp)
                            .background(lightestGrey)
                            .clickable(onClick = {
                                spicyState.value = !spicyState.value
                                val userCurrentId = comment.spicyTotal.find { it == currentUserId }
                                if (userCurrentId != null) {
                                    // Removes the first matching id, so the spicy count drops by
                                    // exactly one.
                                    comment.spicyTotal.remove(userCurrentId)
                                } else {
                                    // Appends the user's id, so the spicy count rises by exactly
                                    // one.
                                    comment.spicyTotal.add(currentUserId)
                                }
                                onUpdateComments.invoke(comment)
                            }),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(
                                id = R.drawable.spicy_icon,
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp),
                            contentScale = ContentScale.FillBounds
                        )

                        Spacer(
                            modifier = Modifier
                                .size(
                                    dimensionResource(R.dimen.padding_half),
                                )
                        )
                        Text(
                            modifier = Modifier,
                            text = comment.spicyTotal.size.toString(),
                            color = primaryBlack,
                            style = h6,
                            textAlign = TextAlign.Start,
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .size(
                                dimensionResource(R.dimen.padding_half),
                            )
                    )
                    Text(
                        modifier = Modifier,
                        text = stringResource(id = R.string.comment_spicy),
                        color = primaryBlack,
                        style = h6,
                        textAlign = TextAlign.Start,
                    )
                }

                Spacer(
                    modifier = Modifier
                        .size(
                            dimensionResource(R.dimen.padding_standard),
                        )
                )

                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Same toggle pattern, applied to scaryTotal and scaryState.
                    Row(
                        modifier = Modifier
                            .border(
                                width = 3.dp,
                                color = if (scaryState.value) mint else lightestGrey,
                                shape = RoundedCornerShape(24.dp)
                            )
                            .clip(RoundedCornerShape(24.dp))
                            .size(72.dp, 40.dp)
                            .background(lightestGrey)
                            .clickable(onClick = {
                                scaryState.value = !scaryState.value
                                val userCurrentId = comment.scaryTotal.find { it == currentUserId }
                                if (userCurrentId != null) {
                                    // Removes the first matching id, so the scary count drops by
                                    // one.
                                    comment.scaryTotal.remove(userCurrentId)
                                } else {
                                    // Appends the user's id, so the scary count rises by one.
                                    comment.scaryTotal.add(currentUserId)
                                }
                                onUpdateComments.invoke(comment)
                            }),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(
                                id = R.drawable.scary_icon,
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp),
                            contentScale = ContentScale.FillBounds
                        )

                        Spacer(
                            modifier = Modifier
                                .size(
                                    dimensionResource(R.dimen.padding_half),
                                )
                        )
                        Text(
                            modifier = Modifier,
                            text = comment.scaryTotal.size.toString(),
                            color = primaryBlack,
                            style = h6,
                            textAlign = TextAlign.Start,
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .size(
                                dimensionResource(R.dimen.padding_half),
                            )
                    )
                    Text(
                        modifier = Modifier,
                        text = stringResource(id = R.string.comment_scary),
                        color = primaryBlack,
                        style = h6,
                        textAlign = TextAlign.Start,
                    )
                }

                Spacer(
                    modifier = Modifier
                        .size(
                            dimensionResource(R.dimen.padding_standard),
                        )
                )
            }

            Spacer(
                modifier = Modifier
                    .size(
                        dimensionResource(R.dimen.padding_half),
                    )
            )

            // Second row, with two chips. It uses the same SpaceEvenly arrangement as the first
            // row, with wider edge spacers.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                Spacer(
                    modifier = Modifier
                        .size(
                            dimensionResource(R.dimen.padding_double),
                        )
                )
                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Same toggle pattern, applied to funnyTotal and funnyState.
                    Row(
                        modifier = Modifier
                            .border(
                                width = 3.dp,
                                color = if (funnyState.value) mint else lightestGrey,
                                shape = RoundedCornerShape(24.dp)
                            )
                            .clip(RoundedCornerShape(24.dp))
                            .size(72.dp, 40.dp)
                            .background(lightestGrey)
                            .clickable(onClick = {
                                funnyState.value = !funnyState.value
                                val userCurrentId = comment.funnyTotal.find { it == currentUserId }
                                if (userCurrentId != null) {
                                    // Removes the first matching id, so the funny count drops by
                                    // one.
                                    comment.funnyTotal.remove(userCurrentId)
                                } else {
                                    // Appends the user's id, so the funny count rises by one.
                                    comment.funnyTotal.add(currentUserId)
                                }
                                onUpdateComments.invoke(comment)
                            }),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(
                                id = R.drawable.funny_icon,
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp),
                            contentScale = ContentScale.FillBounds
                        )

                        Spacer(
                            modifier = Modifier
                                .size(
                                    dimensionResource(R.dimen.padding_half),
                                )
                        )
                        Text(
                            modifier = Modifier,
                            text = comment.funnyTotal.size.toString(),
                            color = primaryBlack,
                            style = h6,
                            textAlign = TextAlign.Start,
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .size(
                                dimensionResource(R.dimen.padding_half),
                            )
                    )
                    Text(
                        modifier = Modifier,
                        text = stringResource(id = R.string.comment_funny),
                        color = primaryBlack,
                        style = h6,
                        textAlign = TextAlign.Start,
                    )
                }

                Spacer(
                    modifier = Modifier
                        .size(
                            dimensionResource(R.dimen.padding_standard),
                        )
                )

                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Same toggle pattern, applied to morePleaseTotal and morePleaseState.
                    Row(
                        modifier = Modifier
                            .border(
                                width = 3.dp,
                                color = if (morePleaseState.value) mint else lightestGrey,
                                shape = RoundedCornerShape(24.dp)
                            )
                            .clip(RoundedCornerShape(24.dp))
                            .size(72.dp, 40.dp)
                            .background(lightestGrey)
                            .clickable(onClick = {
                                morePleaseState.value = !morePleaseState.value
                                val userCurrentId =
                                    comment.morePleaseTotal.find { it == currentUserId }
                                if (userCurrentId != null) {
                                    // Removes the first matching id, so the more please count
                                    // drops by one.
                                    comment.morePleaseTotal.remove(userCurrentId)
                                } else {
                                    // Appends the user's id, so the more please count rises by
                                    // one.
                                    comment.morePleaseTotal.add(currentUserId)
                                }
                                onUpdateComments.invoke(comment)
                            }),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(
                                id = R.drawable.more_please_icon,
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp),
                            contentScale = ContentScale.FillBounds
                        )

                        Spacer(
                            modifier = Modifier
                                .size(
                                    dimensionResource(R.dimen.padding_half),
                                )
                        )
                        Text(
                            modifier = Modifier,
                            text = comment.morePleaseTotal.size.toString(),
                            color = primaryBlack,
                            style = h6,
                            textAlign = TextAlign.Start,
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .size(
                                dimensionResource(R.dimen.padding_half),
                            )
                    )
                    Text(
                        modifier = Modifier,
                        text = stringResource(id = R.string.comment_more_please),
                        color = primaryBlack,
                        style = h6,
                        textAlign = TextAlign.Start,
                    )
                }

                Spacer(
                    modifier = Modifier
                        .size(
                            dimensionResource(R.dimen.padding_double),
                        )
                )
            }

            // Bottom spacing under the second row, padding_double in size.
            Spacer(
                modifier = Modifier
                    .size(
                        dimensionResource(R.dimen.padding_double),
                    )
            )
        }
    }

    /**
     * The two argument keys are private, so other code can only supply them through newInstance.
     * COMMENT_BOOK_FRAGMENT is the one public constant here.
     */
    companion object {
        const val COMMENT_BOOK_FRAGMENT = "COMMENT_BOOK_FRAGMENT"
        private const val BOOK_ID = "BOOK_ID"
        private const val CHAPTER_TITLE = "CHAPTER_TITLE"

        @JvmStatic
        fun newInstance(
            bookId: String,
            chapterTitle: String,
        ) = CommentBookFragment().apply {
            // Stores both values in the arguments Bundle instead of constructor fields. Android
            // restores a fragment's arguments when it recreates the fragment, so onCreate can read
            // the same ids again after recreation.
            arguments = bundleOf(
                BOOK_ID to bookId,
                CHAPTER_TITLE to chapterTitle,
            )
        }
    }
}
