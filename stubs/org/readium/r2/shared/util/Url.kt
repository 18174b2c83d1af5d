// Stand-in for the Readium toolkit (org.readium.r2.*), which is not served on Maven Central.
// Written from the app's calls: URLs built on java.net.URI (absolute or relative), relative resolution,
// and the file: URL round trip used for books kept in the app's storage.
package org.readium.r2.shared.util

import java.io.File
import java.net.URI
import java.net.URISyntaxException

/** A URL, absolute ([AbsoluteUrl]) or relative ([RelativeUrl]). [toString] gives its encoded form. */
sealed class Url(internal val uri: URI) {

    /** The decoded path, or null when the URL has none (e.g. `about:blank`). */
    val path: String? get() = uri.path?.takeIf { it.isNotEmpty() }

    /** The decoded fragment, without `#`. */
    val fragment: String? get() = uri.fragment

    val filename: String? get() = path?.substringAfterLast('/')?.takeIf { it.isNotEmpty() }

    fun removeFragment(): Url = if (uri.rawFragment == null) this else create(
        URI(uri.toString().substringBefore('#'))
    )

    /** Resolves [url] against this one, as a browser would; an absolute [url] is returned as it is. */
    fun resolve(url: Url): Url = if (url is AbsoluteUrl) url else create(uri.resolve(url.uri))

    override fun toString(): String = uri.toString()

    override fun equals(other: Any?): Boolean = other is Url && other.toString() == toString()

    override fun hashCode(): Int = toString().hashCode()

    companion object {
        /** Parses an encoded URL; null when [url] is blank or malformed. */
        operator fun invoke(url: String): Url? {
            if (url.isBlank()) return null
            return try {
                create(URI(url))
            } catch (e: URISyntaxException) {
                null
            }
        }

        /** A relative URL from a plain (not percent-encoded) path, such as a zip entry name. */
        fun fromDecodedPath(path: String): RelativeUrl? = try {
            RelativeUrl(URI(null, null, path, null))
        } catch (e: URISyntaxException) {
            null
        }

        internal fun create(uri: URI): Url = if (uri.isAbsolute) AbsoluteUrl(uri) else RelativeUrl(uri)
    }
}

class AbsoluteUrl internal constructor(uri: URI) : Url(uri) {

    val scheme: String get() = uri.scheme.lowercase()

    val isFile: Boolean get() = scheme == "file"

    val isHttp: Boolean get() = scheme == "http" || scheme == "https"

    /** The local file of a `file:` URL, else null. */
    fun toFile(): File? = if (isFile) path?.let { File(it) } else null

    companion object {
        /** Null when [url] is relative, blank or malformed. */
        operator fun invoke(url: String): AbsoluteUrl? = Url(url) as? AbsoluteUrl
    }
}

class RelativeUrl internal constructor(uri: URI) : Url(uri) {
    companion object {
        operator fun invoke(url: String): RelativeUrl? = Url(url) as? RelativeUrl
    }
}

/** The `file:` URL of this file. */
fun File.toUrl(): AbsoluteUrl = AbsoluteUrl(absoluteFile.toURI())
