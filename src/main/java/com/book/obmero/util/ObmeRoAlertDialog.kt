/*
 * Builds and shows an AlertDialog with a custom layout, filling its title, subtitle and two
 * text-view buttons from the arguments. Nothing happens when the receiver Context is null. All
 * three callbacks receive the created dialog, and no shown code dismisses it, so closing it is up
 * to the caller. When onShowClickableSpan is true, createSpannableString attaches a span whose
 * click forwards the dialog to onClickableSpanClick.
 */
package com.book.obmero.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.book.obmero.R

fun Context?.showAlertDialog(
    title: String? = null,
    subTitle: String,
    positiveButtonText: String,
    negativeButtonText: String,
    setCancelable: Boolean = false,
    onShowClickableSpan: Boolean = false,
    positiveClick: (dialog: Dialog) -> Unit,
    negativeClick: (dialog: Dialog) -> Unit = {},
    onClickableSpanClick: (dialog: Dialog) -> Unit = {}
) {
    // A null receiver shows nothing and invokes no callback.
    if (this != null) {
        val builder = AlertDialog.Builder(this)
        // With the default false, back presses and outside touches don't dismiss the dialog.
        builder.setCancelable(setCancelable)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.obmero_alert_dialog, null)
        builder.setView(dialogView)
        val dialog = builder.create().apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // The span captures the dialog created above so its click can pass it on, and it draws its
        // text underlined in the white color resource.
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(this@showAlertDialog, R.color.white)
            }

            override fun onClick(p0: View) {
                onClickableSpanClick(dialog)
            }

        }

        // Without a title, the title view keeps whatever visibility the layout gives it.
        if (title != null) {
            dialogView.findViewById<AppCompatTextView>(R.id.alert_dialog_title).apply {
                show()
                text = title
            }

        }

        val subTitleTextView = dialogView.findViewById<AppCompatTextView>(R.id.alert_dialog_sub_title).apply {
            text = if (onShowClickableSpan) {
                createSpannableString(this@showAlertDialog, clickableSpan, subTitle)
            } else subTitle
            // LinkMovementMethod routes taps to the ClickableSpan; it is set even when the
            // subtitle is plain text.
            movementMethod = LinkMovementMethod.getInstance()
        }

        val positiveButton = dialogView.findViewById<AppCompatTextView>(R.id.alert_dialog_positive_button).apply {
            text = positiveButtonText
        }

        // Both listeners are attached inside also, once both button views are resolved.
        dialogView.findViewById<AppCompatTextView>(R.id.alert_dialog_negative_button).apply {
            text = negativeButtonText
        }.also { negativeButton ->
            positiveButton.setOnClickListener {
                positiveClick(dialog)
            }
            negativeButton.setOnClickListener {
                negativeClick(dialog)
            }
        }

        dialog.show()
    }
}

// Makes the text from the "remove all ads" phrase to the end of the subtitle clickable
private fun createSpannableString(
    context: Context, clickableSpan: ClickableSpan, subTitle: String
): SpannableString {
    // Example: if the phrase starts at index 12 of a 40-character subtitle, characters 12 to 39
    // become clickable, because the span always ends at the subtitle length.
    val subStringPosition = context.getString(R.string.subscription_remove_all_ads)
    return SpannableString(subTitle).apply {
        val subStringIndex = indexOf(subStringPosition)
        val subTitleLength = subTitle.length
        // Spans are applied only when the phrase is found. If it is not found (-1), the text stays
        // plain.
        if (subStringIndex >= 0) {
            this.setSpan(this, subStringIndex, subTitleLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.setSpan(
                clickableSpan, subStringIndex, subTitleLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }
    }
}
