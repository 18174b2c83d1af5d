// Stand-in for the Readium toolkit (org.readium.r2.*), which is not served on Maven Central.
// Written from the app's calls: taps on the navigator's content, reported to the reader (to toggle its bars).
package org.readium.r2.navigator.input

import android.graphics.PointF

/** [point]: where the content was tapped, in the navigator view's coordinates. */
data class TapEvent(val point: PointF)

interface InputListener {
    /** True when the tap was handled. */
    fun onTap(event: TapEvent): Boolean = false
}
