package com.book.obmero.readium2

import android.content.Context
import org.readium.r2.shared.util.Error
import org.readium.r2.shared.util.ThrowableError
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.asset.AssetRetriever
import org.readium.r2.shared.util.http.DefaultHttpClient
import org.readium.r2.streamer.PublicationOpener

/**
 * The app-wide Readium services: the HTTP client, the asset retriever that reads stored book files,
 * the publication opener and the LCP service. LCP is not supported, so [lcpService] is always a
 * failure and its getOrNull() is null.
 */
class Readium(context: Context) {

    val httpClient = DefaultHttpClient()

    val assetRetriever = AssetRetriever(context.contentResolver, httpClient)

    val publicationOpener = PublicationOpener()

    val lcpService: Try<Any, Error> =
        Try.failure(ThrowableError(UnsupportedOperationException("LCP is not supported")))
}
