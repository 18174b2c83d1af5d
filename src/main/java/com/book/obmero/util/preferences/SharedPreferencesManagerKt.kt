/*
 * Wipes every shared preferences file of the app, emptying each one before deleting it.
 */
@file:JvmName("SharedPreferencesManagerKt")

package com.book.obmero.util.preferences

import android.content.Context
import java.io.File

fun Context.clearSharedPreferences() {
    val dir = File(filesDir.parent + "/shared_prefs/")
    // A missing folder ends the call.
    val children = dir.list() ?: return
    for (s in children) {
        getSharedPreferences(s.replace(".xml", ""), Context.MODE_PRIVATE).edit().clear().apply()
        File(dir, s).delete()
    }
}
