package com.book.obmero.readium2.errors

import android.app.Activity
import android.widget.Toast
import androidx.annotation.StringRes

/** An error shown to the user as a message. */
class UserError(@StringRes private val messageId: Int) {

    fun show(activity: Activity) {
        Toast.makeText(activity, messageId, Toast.LENGTH_LONG).show()
    }
}
