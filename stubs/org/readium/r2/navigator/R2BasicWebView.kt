// Stand-in for the Readium toolkit (org.readium.r2.*), which is not served on Maven Central.
// Written from the app's calls: the web views named by the committed pager/fixed-layout bindings. Plain views:
// the stand-in navigator (EpubNavigatorFragment) shows text and does not use them.
package org.readium.r2.navigator

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

open class R2BasicWebView(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)

class R2WebView(context: Context, attrs: AttributeSet? = null) : R2BasicWebView(context, attrs)
