// Stand-in for the Readium toolkit (org.readium.r2.*), which is not served on Maven Central.
// Written from the app's calls: the app only passes the HTTP client around as a holder; downloads are made
// by the app's own classes, so the client has no request members.
package org.readium.r2.shared.util.http

interface HttpClient

class DefaultHttpClient(val userAgent: String? = null) : HttpClient
