// Stand-in for the Readium toolkit (org.readium.r2.*), which is not served on Maven Central.
// Written from the app's calls: a location in a publication, saved as JSON (books.progression) and read back
// to resume reading.
package org.readium.r2.shared.publication

import org.json.JSONArray
import org.json.JSONObject
import org.readium.r2.shared.util.Url
import org.readium.r2.shared.util.mediatype.MediaType

data class Locator(
    val href: Url,
    val mediaType: MediaType,
    val title: String? = null,
    val locations: Locations = Locations(),
    val text: Text = Text(),
) {

    /**
     * [progression]: where in the resource (0..1); [totalProgression]: where in the whole publication (0..1);
     * [position]: 1-based index of the publication's position (a chunk of text).
     */
    data class Locations(
        val fragments: List<String> = emptyList(),
        val progression: Double? = null,
        val position: Int? = null,
        val totalProgression: Double? = null,
        val otherLocations: Map<String, Any> = emptyMap(),
    ) {
        fun toJSON(): JSONObject = JSONObject().apply {
            otherLocations.forEach { (key, value) -> put(key, value) }
            if (fragments.isNotEmpty()) put("fragments", JSONArray(fragments))
            progression?.let { put("progression", it) }
            position?.let { put("position", it) }
            totalProgression?.let { put("totalProgression", it) }
        }

        companion object {
            private val KNOWN = setOf("fragments", "fragment", "progression", "position", "totalProgression")

            /** Progressions outside 0..1 and positions below 1 are dropped. */
            fun fromJSON(json: JSONObject?): Locations {
                json ?: return Locations()
                // A "fragments" value that is a single string rather than an array is skipped, so
                // only "fragment" is read. Readium's parser accepts either form.
                val fragments = json.optJSONArray("fragments")
                    ?.let { array -> (0 until array.length()).mapNotNull { array.optString(it).ifEmpty { null } } }
                    ?: listOfNotNull(json.optString("fragment").ifEmpty { null })
                fun fraction(key: String): Double? =
                    json.optDouble(key).takeIf { json.has(key) && it in 0.0..1.0 }
                val other = json.keys().asSequence().filter { it !in KNOWN }.associateWith { json.get(it) }
                return Locations(
                    fragments = fragments,
                    progression = fraction("progression"),
                    position = json.optInt("position").takeIf { json.has("position") && it > 0 },
                    totalProgression = fraction("totalProgression"),
                    otherLocations = other,
                )
            }
        }
    }

    data class Text(
        val before: String? = null,
        val highlight: String? = null,
        val after: String? = null,
    ) {
        fun toJSON(): JSONObject = JSONObject().apply {
            before?.let { put("before", it) }
            highlight?.let { put("highlight", it) }
            after?.let { put("after", it) }
        }

        companion object {
            fun fromJSON(json: JSONObject?): Text = Text(
                before = json?.optString("before")?.ifEmpty { null },
                highlight = json?.optString("highlight")?.ifEmpty { null },
                after = json?.optString("after")?.ifEmpty { null },
            )
        }
    }

    fun toJSON(): JSONObject = JSONObject().apply {
        put("href", href.toString())
        put("type", mediaType.toString())
        title?.let { put("title", it) }
        locations.toJSON().takeIf { it.length() > 0 }?.let { put("locations", it) }
        text.toJSON().takeIf { it.length() > 0 }?.let { put("text", it) }
    }

    companion object {
        /** Null when [json] is null or lacks a valid `href` or `type` (so `{}` gives null). */
        fun fromJSON(json: JSONObject?): Locator? {
            json ?: return null
            val href = json.optString("href").takeIf { it.isNotBlank() }?.let { Url(it) ?: Url.fromDecodedPath(it) }
                ?: return null
            val mediaType = MediaType(json.optString("type")) ?: return null
            return Locator(
                href = href,
                mediaType = mediaType,
                title = json.optString("title").ifEmpty { null },
                locations = Locations.fromJSON(json.optJSONObject("locations")),
                text = Text.fromJSON(json.optJSONObject("text")),
            )
        }
    }
}
