// Stand-in for the Readium toolkit (org.readium.r2.*), which is not served on Maven Central.
// Written from the app's calls: a parsed media type ("type/subtype; params") with the constants the app uses.
package org.readium.r2.shared.util.mediatype

class MediaType private constructor(
    val type: String,
    val subtype: String,
    val parameters: Map<String, String>,
) {
    val isHtml: Boolean get() = this == HTML || this == XHTML

    /** True when type and subtype are the same, whatever the parameters. */
    fun matches(other: MediaType?): Boolean = other != null && type == other.type && subtype == other.subtype

    override fun toString(): String =
        "$type/$subtype" + parameters.entries.joinToString("") { ";${it.key}=${it.value}" }

    override fun equals(other: Any?): Boolean = other is MediaType && other.toString() == toString()

    override fun hashCode(): Int = toString().hashCode()

    companion object {
        /** Null when [string] has no `type/subtype`. */
        operator fun invoke(string: String): MediaType? {
            val parts = string.split(';').map { it.trim() }
            val types = parts.first().lowercase().split('/')
            if (types.size != 2 || types.any { it.isEmpty() || it.contains(' ') }) return null
            val parameters = parts.drop(1).mapNotNull { p ->
                val i = p.indexOf('=')
                if (i <= 0) null else p.substring(0, i).trim().lowercase() to p.substring(i + 1).trim()
            }.toMap().toSortedMap()
            return MediaType(types[0], types[1], parameters)
        }

        private fun of(string: String): MediaType = invoke(string)!!

        val BINARY: MediaType = of("application/octet-stream")
        val EPUB: MediaType = of("application/epub+zip")
        val HTML: MediaType = of("text/html")
        val NCX: MediaType = of("application/x-dtbncx+xml")
        val XHTML: MediaType = of("application/xhtml+xml")
        val ZIP: MediaType = of("application/zip")
    }
}
