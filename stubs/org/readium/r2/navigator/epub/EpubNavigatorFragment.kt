// Stand-in for the Readium toolkit (org.readium.r2.*), which is not served on Maven Central.
// Written from the app's calls. A plain renderer: it shows the current reading-order resource as plain text
// (XHTML tags stripped) in a scrolling TextView, moves through the reading order (go, goForward, goBackward,
// a horizontal swipe) and reports the current locator: progression within the resource (top of the screen),
// totalProgression over the book (weighted by text length, 1.0 at the end of the last resource) and a 1-based
// position (one per 1024 characters), always set together. Taps go to the input listeners; the submitted
// preferences set the colours, the text size and the typeface.
package org.readium.r2.navigator.epub

import android.graphics.PointF
import android.graphics.Typeface
import android.os.Bundle
import android.view.ActionMode
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject
import org.readium.r2.navigator.input.InputListener
import org.readium.r2.navigator.input.TapEvent
import org.readium.r2.navigator.preferences.Configurable
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Manifest
import org.readium.r2.shared.publication.Metadata
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.AbsoluteUrl
import org.readium.r2.shared.util.mediatype.MediaType

class EpubNavigatorFragment internal constructor(
    val publication: Publication,
    private val initialLocator: Locator?,
    initialPreferences: EpubPreferences,
    private val listener: Listener?,
    private val configuration: Configuration,
) : Fragment(), Configurable<EpubSettings, EpubPreferences> {

    data class Configuration(var selectionActionModeCallback: ActionMode.Callback? = null)

    interface Listener {
        /** A link to outside the publication was followed (the plain-text renderer has no links). */
        fun onExternalLinkActivated(url: AbsoluteUrl) {}
    }

    private val readingOrder: List<Link> get() = publication.readingOrder

    /** The plain text of each reading-order resource. */
    private val texts: List<String> by lazy {
        readingOrder.map { link ->
            val content = publication.get(link)?.readAsString()?.getOrNull().orEmpty()
            when {
                link.mediaType == null || link.mediaType.isHtml -> plainText(content)
                link.mediaType.type == "text" -> content
                else -> ""
            }
        }
    }
    private val lengths: List<Int> by lazy { texts.map { it.length.coerceAtLeast(1) } }
    private val positionCounts: List<Int> by lazy {
        lengths.map { (it + CHARS_PER_POSITION - 1) / CHARS_PER_POSITION }
    }
    private val tocEntries: List<Link> by lazy { flatten(publication.tableOfContents) }

    private val startIndex: Int? = initialLocator?.let { indexOf(it) }
    private var index = startIndex ?: 0
    private val locatorFlow: MutableStateFlow<Locator> by lazy {
        val progression = if (startIndex != null) initialLocator?.locations?.progression else null
        MutableStateFlow(locatorAt(index, progression ?: 0.0))
    }

    /** Where the reader is; updated on every move and scroll. */
    val currentLocator: StateFlow<Locator> get() = locatorFlow.asStateFlow()

    private val settingsFlow = MutableStateFlow(EpubSettings.of(initialPreferences))
    override val settings: StateFlow<EpubSettings> = settingsFlow.asStateFlow()

    private val inputListeners = mutableListOf<InputListener>()
    private var scrollView: ScrollView? = null
    private var textView: TextView? = null
    /** Set while a move waits for the layout to scroll to it; scroll events are not reported meanwhile. */
    private var pendingProgression: Double? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString(KEY_LOCATOR)?.let { Locator.fromJSON(JSONObject(it)) }?.let { go(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val density = resources.displayMetrics.density
        val padding = (16 * density).roundToInt()
        // Touch taps come from the gesture detector (a selectable text takes its first tap as focus, not as a
        // click); the click listener serves clicks made otherwise (accessibility, performClick).
        var lastTap = PointF()
        var touchTap = false
        val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                touchTap = true
                notifyTap(PointF(e.x, e.y))
                return false
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                if (abs(velocityX) < 2 * abs(velocityY) || abs(velocityX) < 600 * density) return false
                return if (velocityX < 0) goForward() else goBackward()
            }
        })
        val text = TextView(context).apply {
            setPadding(padding, padding, padding, padding)
            setLineSpacing(0f, 1.2f)
            configuration.selectionActionModeCallback?.let {
                setTextIsSelectable(true)
                customSelectionActionModeCallback = it
            }
            setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    lastTap = PointF(event.x, event.y)
                    touchTap = false
                }
                gestures.onTouchEvent(event)
                false
            }
            setOnClickListener {
                if (touchTap) touchTap = false else notifyTap(lastTap)
            }
        }
        val scroll = ScrollView(context).apply {
            isFillViewport = true
            addView(text, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            setOnScrollChangeListener { _, _, scrollY, _, _ ->
                if (pendingProgression == null && readingOrder.isNotEmpty()) {
                    locatorFlow.value = locatorAt(index, scrollY.toDouble() / scrollRange().coerceAtLeast(1))
                }
            }
        }
        scrollView = scroll
        textView = text
        applySettings(settings.value)
        render(locatorFlow.value.locations.progression ?: 0.0)
        return scroll
    }

    override fun onDestroyView() {
        scrollView = null
        textView = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_LOCATOR, currentLocator.value.toJSON().toString())
    }

    override fun submitPreferences(preferences: EpubPreferences) {
        settingsFlow.value = EpubSettings.of(preferences)
        applySettings(settingsFlow.value)
    }

    private fun notifyTap(point: PointF) {
        val event = TapEvent(point)
        inputListeners.toList().firstOrNull { it.onTap(event) }
    }

    fun addInputListener(listener: InputListener) {
        inputListeners.add(listener)
    }

    fun removeInputListener(listener: InputListener) {
        inputListeners.remove(listener)
    }

    /** Moves to [locator]'s resource, at its progression (the start when it has none). */
    fun go(locator: Locator, animated: Boolean = false): Boolean {
        val target = indexOf(locator) ?: return false
        moveTo(target, locator.locations.progression ?: 0.0)
        return true
    }

    /** Moves to the resource [link] points to (a table of contents entry or a reading-order link). */
    fun go(link: Link, animated: Boolean = false): Boolean =
        publication.locatorFromLink(link)?.let { go(it, animated) } ?: false

    /** Moves to the start of the next resource; false at the last one. */
    fun goForward(animated: Boolean = false): Boolean {
        if (index + 1 >= readingOrder.size) return false
        moveTo(index + 1, 0.0)
        return true
    }

    /** Moves to the start of the previous resource; false at the first one. */
    fun goBackward(animated: Boolean = false): Boolean {
        if (index <= 0) return false
        moveTo(index - 1, 0.0)
        return true
    }

    private fun indexOf(locator: Locator): Int? {
        val href = locator.href.removeFragment()
        return readingOrder.indexOfFirst { it.href.removeFragment() == href }.takeIf { it >= 0 }
    }

    private fun moveTo(target: Int, progression: Double) {
        index = target
        locatorFlow.value = locatorAt(target, progression)
        render(progression)
    }

    /** Shows the current resource and scrolls to [progression] once it is laid out. */
    private fun render(progression: Double) {
        val scroll = scrollView ?: return
        textView?.text = texts.getOrNull(index).orEmpty()
        pendingProgression = progression
        scroll.post {
            scroll.scrollTo(0, (progression.coerceIn(0.0, 1.0) * scrollRange()).roundToInt())
            pendingProgression = null
        }
    }

    private fun scrollRange(): Int {
        val scroll = scrollView ?: return 0
        val child = scroll.getChildAt(0) ?: return 0
        return (child.height - (scroll.height - scroll.paddingTop - scroll.paddingBottom)).coerceAtLeast(0)
    }

    private fun applySettings(settings: EpubSettings) {
        val text = textView ?: return
        text.textSize = BASE_TEXT_SIZE_SP * settings.fontSize.toFloat()
        text.typeface = settings.fontFamily?.let { Typeface.create(it.name, Typeface.NORMAL) } ?: Typeface.DEFAULT
        text.setTextColor(settings.textColor?.int ?: android.graphics.Color.BLACK)
        scrollView?.setBackgroundColor(settings.backgroundColor?.int ?: android.graphics.Color.WHITE)
    }

    private fun locatorAt(target: Int, progression: Double): Locator {
        val link = readingOrder.getOrNull(target)
            ?: return Locator(AbsoluteUrl("about:blank")!!, MediaType.XHTML)
        val p = progression.coerceIn(0.0, 1.0)
        val position = positionCounts.take(target).sum() +
            (p * positionCounts[target]).toInt().coerceAtMost(positionCounts[target] - 1) + 1
        val totalProgression = (lengths.take(target).sum() + p * lengths[target]) / lengths.sum()
        val href = link.href.removeFragment()
        return Locator(
            href = link.href,
            mediaType = link.mediaType ?: MediaType.XHTML,
            title = tocEntries.firstOrNull { it.href.removeFragment() == href && it.title != null }?.title
                ?: link.title,
            locations = Locator.Locations(
                progression = p,
                position = position,
                totalProgression = totalProgression.coerceIn(0.0, 1.0),
            ),
        )
    }

    companion object {
        private const val KEY_LOCATOR = "org.readium.r2.navigator.epub.locator"
        private const val CHARS_PER_POSITION = 1024
        private const val BASE_TEXT_SIZE_SP = 18f

        /** A factory for a navigator with an empty publication, for restoring a reader that will close at once. */
        fun createDummyFactory(): FragmentFactory = factory {
            EpubNavigatorFragment(
                Publication(Manifest(metadata = Metadata(identifier = "dummy"))),
                null,
                EpubPreferences(),
                null,
                Configuration(),
            )
        }

        internal fun factory(create: () -> EpubNavigatorFragment): FragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == EpubNavigatorFragment::class.java.name) create()
                else super.instantiate(classLoader, className)
        }

        private fun flatten(links: List<Link>): List<Link> = links.flatMap { listOf(it) + flatten(it.children) }

        private val ENTITY = Regex("&(#[0-9]+|#[xX][0-9a-fA-F]+|[A-Za-z]+);")
        private val NAMED = mapOf(
            "amp" to "&", "lt" to "<", "gt" to ">", "quot" to "\"", "apos" to "'", "nbsp" to " ",
            "mdash" to "\u2014", "ndash" to "\u2013", "hellip" to "\u2026", "lsquo" to "\u2018",
            "rsquo" to "\u2019", "ldquo" to "\u201c", "rdquo" to "\u201d", "copy" to "\u00a9",
        )

        /** The text of an (X)HTML document: head, scripts and styles dropped, blocks on lines of their own. */
        internal fun plainText(html: String): String = html
            .replace(Regex("(?is)<!--.*?-->"), "")
            .replace(Regex("(?is)<(head|script|style)\\b.*?</\\1\\s*>"), "")
            .replace(Regex("\\s+"), " ")
            .replace(Regex("(?i)<br\\s*/?>"), "\n")
            .replace(Regex("(?i)</(p|div|h[1-6]|li|tr|blockquote|section|pre|ul|ol|table)\\s*>"), "\n\n")
            .replace(Regex("(?s)<[^>]*>"), "")
            .replace(ENTITY) { match ->
                val name = match.groupValues[1]
                when {
                    name.startsWith("#x", ignoreCase = true) -> name.substring(2).toIntOrNull(16)
                    name.startsWith("#") -> name.substring(1).toIntOrNull()
                    else -> null
                }?.let { String(Character.toChars(it)) } ?: NAMED[name] ?: match.value
            }
            .lines().joinToString("\n") { it.trim() }
            .replace(Regex("\n{3,}"), "\n\n")
            .trim()
    }
}
