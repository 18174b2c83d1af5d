/*
 * Resolves strings, drawables and colors from the application context, so one injected singleton
 * can serve classes that hold no Activity. The null theme means theme attributes are not applied
 * to drawables or colors.
 */
package com.book.obmero.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ResourceDelegate
@Inject constructor(@ApplicationContext private val context: Context) {
    fun getString(@StringRes id: Int): String = context.resources.getString(id)
    fun getDrawable(@DrawableRes id: Int): Drawable? = ResourcesCompat.getDrawable(context.resources, id, null)
    fun getColor(@ColorRes id: Int) = ResourcesCompat.getColor(context.resources, id, null)
    // Fills the resource's format placeholders with the given arguments in order.
    fun getString(@StringRes stringRes: Int, vararg args: String): String =
        context.resources.getString(stringRes, *args)
}
