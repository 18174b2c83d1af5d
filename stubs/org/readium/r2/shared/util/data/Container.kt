// Stand-in for the Readium toolkit (org.readium.r2.*), which is not served on Maven Central.
// Written from the app's calls: the entries of a packaged publication (a zip), read by path.
package org.readium.r2.shared.util.data

import org.readium.r2.shared.util.Error

interface Container {
    /** Paths of the entries, as stored (decoded, no leading slash). */
    val entries: Set<String>

    /** The bytes of the entry at [path], or null when it is absent or unreadable. */
    fun read(path: String): ByteArray?

    fun close()
}

/** A failure to read a resource. */
class ReadError(override val message: String, override val cause: Error? = null) : Error
