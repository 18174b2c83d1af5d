// Stand-in for the Readium toolkit (org.readium.r2.*), which is not served on Maven Central.
// Written from the app's calls: the EPUB navigator's preferences (what the user settings sheet changes:
// background and text colour, font size in steps, font family), the settings computed from them, their editor
// and a JSON form to keep them.
package org.readium.r2.navigator.epub

import kotlin.math.roundToInt
import org.json.JSONObject
import org.readium.r2.navigator.preferences.Color
import org.readium.r2.navigator.preferences.Configurable
import org.readium.r2.navigator.preferences.FontFamily
import org.readium.r2.navigator.preferences.Preference
import org.readium.r2.navigator.preferences.PreferencesEditor
import org.readium.r2.navigator.preferences.RangePreference

data class EpubPreferences(
    val backgroundColor: Color? = null,
    val fontFamily: FontFamily? = null,
    /** A scale of the default font size: 1.0 is 100 %. */
    val fontSize: Double? = null,
    val textColor: Color? = null,
) : Configurable.Preferences<EpubPreferences> {

    override operator fun plus(other: EpubPreferences): EpubPreferences = EpubPreferences(
        backgroundColor = other.backgroundColor ?: backgroundColor,
        fontFamily = other.fontFamily ?: fontFamily,
        fontSize = other.fontSize ?: fontSize,
        textColor = other.textColor ?: textColor,
    )
}

data class EpubSettings(
    val backgroundColor: Color?,
    val fontFamily: FontFamily?,
    val fontSize: Double,
    val textColor: Color?,
) : Configurable.Settings {
    companion object {
        internal fun of(preferences: EpubPreferences) = EpubSettings(
            backgroundColor = preferences.backgroundColor,
            fontFamily = preferences.fontFamily,
            fontSize = (preferences.fontSize ?: EpubPreferencesEditor.DEFAULT_FONT_SIZE)
                .coerceIn(EpubPreferencesEditor.FONT_SIZE_RANGE),
            textColor = preferences.textColor,
        )
    }
}

class EpubPreferencesEditor(initialPreferences: EpubPreferences) : PreferencesEditor<EpubPreferences> {

    override var preferences: EpubPreferences = initialPreferences
        private set

    override fun clear() {
        preferences = EpubPreferences()
    }

    val backgroundColor: Preference<Color> = ValuePreference(
        { preferences.backgroundColor }, { preferences = preferences.copy(backgroundColor = it) }, Color(WHITE)
    )

    val textColor: Preference<Color> = ValuePreference(
        { preferences.textColor }, { preferences = preferences.copy(textColor = it) }, Color(BLACK)
    )

    val fontFamily: Preference<FontFamily?> = ValuePreference(
        { preferences.fontFamily }, { preferences = preferences.copy(fontFamily = it) }, null
    )

    /** 0.1 .. 5.0 in steps of 0.1; 1.0 by default. */
    val fontSize: RangePreference<Double> = object : RangePreference<Double>,
        Preference<Double> by ValuePreference(
            { preferences.fontSize }, { preferences = preferences.copy(fontSize = it) }, DEFAULT_FONT_SIZE
        ) {
        override val supportedRange: ClosedRange<Double> = FONT_SIZE_RANGE

        override fun increment() = step(+FONT_SIZE_STEP)

        override fun decrement() = step(-FONT_SIZE_STEP)

        private fun step(delta: Double) =
            set(((effectiveValue + delta) * 100).roundToInt().div(100.0).coerceIn(FONT_SIZE_RANGE))

        override fun formatValue(value: Double): String = "${(value * 100).roundToInt()}%"
    }

    private class ValuePreference<T>(
        private val get: () -> T?,
        private val put: (T?) -> Unit,
        private val default: T,
    ) : Preference<T> {
        override val value: T? get() = get()
        override val effectiveValue: T get() = get() ?: default
        override val isEffective: Boolean get() = true
        override fun set(value: T?) = put(value)
    }

    companion object {
        internal const val DEFAULT_FONT_SIZE = 1.0
        internal const val FONT_SIZE_STEP = 0.1
        internal val FONT_SIZE_RANGE = 0.1..5.0
        private const val WHITE = -0x1
        private const val BLACK = -0x1000000
    }
}

/** Keeps preferences as a JSON string (e.g. in a DataStore). */
class EpubPreferencesSerializer {

    fun serialize(preferences: EpubPreferences): String = JSONObject().apply {
        preferences.backgroundColor?.let { put("backgroundColor", it.int) }
        preferences.fontFamily?.let { put("fontFamily", it.name) }
        preferences.fontSize?.let { put("fontSize", it) }
        preferences.textColor?.let { put("textColor", it.int) }
    }.toString()

    /** Unreadable input gives empty preferences. */
    fun deserialize(preferences: String): EpubPreferences = try {
        val json = JSONObject(preferences)
        EpubPreferences(
            backgroundColor = if (json.has("backgroundColor")) Color(json.getInt("backgroundColor")) else null,
            fontFamily = json.optString("fontFamily").ifEmpty { null }?.let { FontFamily(it) },
            fontSize = if (json.has("fontSize")) json.getDouble("fontSize") else null,
            textColor = if (json.has("textColor")) Color(json.getInt("textColor")) else null,
        )
    } catch (e: Exception) {
        // Any exception, including one from a value of the wrong type such as a string under
        // "fontSize", ends here and drops every field at once. Readium's own serializer lets a
        // malformed string throw instead.
        EpubPreferences()
    }
}
