// Stand-in for the Readium toolkit (org.readium.r2.*), which is not served on Maven Central.
// Written from the app's calls: the preferences API of the navigator (a configurable navigator, an editor of
// preferences, single preferences and stepped range preferences) and the colour and font family values.
package org.readium.r2.navigator.preferences

import kotlinx.coroutines.flow.StateFlow

/** Something (a navigator) whose [settings] are computed from the preferences submitted to it. */
interface Configurable<S : Configurable.Settings, P : Configurable.Preferences<P>> {

    interface Settings

    interface Preferences<P : Preferences<P>> {
        /** These preferences overridden by the non-null values of [other]. */
        operator fun plus(other: P): P
    }

    val settings: StateFlow<S>

    fun submitPreferences(preferences: P)
}

/** Changes a set of preferences; [preferences] reflects every change made through its preference objects. */
interface PreferencesEditor<P : Configurable.Preferences<P>> {
    val preferences: P

    fun clear()
}

interface Preference<T> {
    /** The value set by the user, or null. */
    val value: T?

    /** The value in force: [value], or the default. */
    val effectiveValue: T

    val isEffective: Boolean

    fun set(value: T?)
}

fun <T> Preference<T>.clear() = set(null)

interface RangePreference<T : Comparable<T>> : Preference<T> {
    val supportedRange: ClosedRange<T>

    fun increment()

    fun decrement()

    fun formatValue(value: T): String
}

@JvmInline
value class Color(val int: Int)

@JvmInline
value class FontFamily(val name: String) {
    companion object {
        val SERIF = FontFamily("serif")
        val SANS_SERIF = FontFamily("sans-serif")
        val MONOSPACE = FontFamily("monospace")
    }
}
