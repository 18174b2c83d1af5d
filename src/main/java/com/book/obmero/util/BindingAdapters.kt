package com.book.obmero.util

import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.book.obmero.R

/**
 * Adapters the data-binding layouts call through their generated Impl classes.
 */
@BindingAdapter("goneUnless")
fun goneUnless(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Shakes the view sideways once each time the flag turns true, to point at an invalid field.
 */
@BindingAdapter("shake")
fun setShake(view: View, shake: Boolean) {
    if (shake) {
        view.startAnimation(TranslateAnimation(0f, 16f, 0f, 0f).apply {
            duration = 400
            interpolator = CycleInterpolator(3f)
        })
    }
}

@BindingAdapter("liked")
fun setLiked(view: ImageView, liked: Boolean) {
    view.setImageResource(if (liked) R.drawable.icon_heart_red else R.drawable.icon_heart_white)
}

@BindingAdapter("bookmarked")
fun setBookmarked(view: ImageView, bookmarked: Boolean) {
    view.setImageResource(if (bookmarked) R.drawable.icon_full_white_bookmark else R.drawable.icon_white_bookmark)
}

/**
 * A resource id of 0 leaves the current image.
 */
@BindingAdapter("imageResource")
fun setImageResource(view: ImageView, resId: Int) {
    if (resId != 0) view.setImageResource(resId)
}
