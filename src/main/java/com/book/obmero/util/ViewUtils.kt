/*
 * Extension helpers for view visibility, RecyclerView holder lookup, drawing a view to a bitmap,
 * dp-to-pixel conversion, window focus callbacks, fade transitions and detaching views. hide keeps
 * the view's layout space (INVISIBLE) while remove drops it (GONE).
 */
package com.book.obmero.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import com.book.obmero.R

fun View.show() {
    visibility = View.VISIBLE
}

@JvmName("showView")
fun show(view: View) = view.show()

fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.remove() {
    visibility = View.GONE
}

@JvmName("removeView")
fun remove(view: View) = view.remove()


inline fun <reified T : RecyclerView.ViewHolder> RecyclerView.findViewForViewHolder(
    position: Int,
    action: (View?) -> Unit
) {
    // action gets null when no holder is bound at position or the holder isn't a T.
    if (findViewHolderForAdapterPosition(position) is T) {
        action(findViewHolderForAdapterPosition(position)?.itemView)
    } else {
        action(null)
    }

}

/**
 * The bitmap takes the view's current width and height, so the view must already be laid out.
 */
fun View.getBitmap():Bitmap{
    val bitmap = Bitmap.createBitmap(
        width, height,Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    this.draw(canvas)
    canvas.save()
    return bitmap
}

fun Number.dpToPx(context: Context):Int = dpToPxf(context).toInt()

fun Number.dpToPxf(context: Context): Float{
    var displayMetrics: DisplayMetrics = context.resources.displayMetrics
    // Scales by xdpi over DENSITY_DEFAULT (160): 10 dp at xdpi 320 gives 20.0, and dpToPx
    // truncates.
    return this.toFloat() * displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT
}

/**
 * If the fragment has no view yet, no listener is registered.
 */
fun Fragment.addOnWindowFocusChangeListener(callback: (hasFocus: Boolean) -> Unit) = view?.viewTreeObserver?.addOnWindowFocusChangeListener { hasFocus ->
    callback(hasFocus)
}



fun FragmentTransaction.setAnimations() = this.setCustomAnimations(
    R.anim.fade_in,
    R.anim.fade_out,
    R.anim.fade_in,
    R.anim.fade_out
)


fun View?.removeSelf() {
    if (this == null) return
    val parent = this.parent as? ViewGroup ?: return
    parent.removeView(this)
}
