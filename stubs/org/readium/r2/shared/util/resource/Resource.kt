// Stand-in for the Readium toolkit (org.readium.r2.*), which is not served on Maven Central.
// Written from the app's calls: one resource of a publication, read from its container.
package org.readium.r2.shared.util.resource

import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.data.Container
import org.readium.r2.shared.util.data.ReadError

class Resource(private val container: Container, val path: String) {

    fun read(): Try<ByteArray, ReadError> =
        container.read(path)?.let { Try.success(it) } ?: Try.failure(ReadError("cannot read $path"))

    /** The resource decoded as UTF-8 text. */
    fun readAsString(): Try<String, ReadError> = read().map { String(it, Charsets.UTF_8) }

    fun close() {}
}
