/*
 * Small helpers for LiveData observation, user messages, restarting the main screen, reading
 * Parcelables, the soft keyboard and Compose list contents. The message helpers use a Snackbar on
 * the root content view of one specific activity type and fall back to a Toast for any other
 * Context. The Parcelable readers use the class-typed getters on API 33 (TIRAMISU) and later and
 * the deprecated untyped ones before that, returning the same nullable result either way.
 * Functions marked @JvmName wrap the extensions under distinct names for Java callers.
 */
package com.book.obmero.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.book.obmero.presentation.main.MainActivity
import com.book.obmero.readium.reader.ReaderActivity
import com.google.android.material.snackbar.Snackbar

/**
 * Null emissions are dropped, so observer only receives non-null values.
 */
inline fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, crossinline observer: (T) -> Unit) =
    observe(owner) { it?.let(observer) }


/**
 * A Context that is not a MainActivity, or a null content view, falls back to a long Toast.
 */
fun Context.showSnackBar(message: String) {
    (if (this is MainActivity) this else null)?.findViewById<View>(android.R.id.content)
        ?.let { view ->
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
        } ?: Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

@JvmName("showSnackBarIn")
fun showSnackBar(context: Context, message: String) = context.showSnackBar(message)

/**
 * Same fallback as showSnackBar, but the Snackbar is used only inside a ReaderActivity.
 */
fun Context.showSnackBarOnReaderScreen(content: String){
    (if (this is ReaderActivity) this else null)?.findViewById<View>(android.R.id.content)
        ?.let { view ->
            Snackbar.make(view,content, Snackbar.LENGTH_LONG).show()
        } ?: Toast.makeText(this,content,Toast.LENGTH_LONG).show()
}
fun Activity.startMainActivity(){
    val intent = Intent(this,MainActivity::class.java)
    // NEW_TASK with CLEAR_TASK clears the existing task first, so MainActivity starts as the only
    // activity in it.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
}


/**
 * T is reified so its class can be passed to the typed getter; a missing key yields null.
 */
inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? {
    return if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION") getParcelableExtra(key)
    }
}

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? {
    return if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java);
    } else {
        @Suppress("DEPRECATION") getParcelable(key)
    }
}


inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? {
    return if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayList(key, T::class.java);
    } else {
        @Suppress("DEPRECATION") getParcelableArrayList(key)
    }
}

inline fun <reified T : Parcelable> Intent.parcelableArrayList(key: String): ArrayList<T>? {
    return if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayListExtra(key, T::class.java);
    } else {
        @Suppress("DEPRECATION") getParcelableArrayListExtra(key)
    }
}

fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With nothing focused, a new View stands in so the two calls below have a receiver.
    val view: View = currentFocus ?: View(this)
    imm.hideSoftInputFromWindow(view.windowToken, 0)
    view.clearFocus()
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

fun Activity.showKeyboard() {
    // The as? cast makes a missing service a no-op, whereas hideKeyboard's plain cast would throw.
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

/**
 * The list is emptied before the new items are added; duplicates in newList are kept.
 */
fun <T> SnapshotStateList<T>.swapList(newList: List<T>) {
    clear()
    addAll(newList)
}

@JvmName("swapListOf")
fun <T> swapList(list: SnapshotStateList<T>, newList: List<T>) = list.swapList(newList)
