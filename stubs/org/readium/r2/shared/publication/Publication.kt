// Stand-in for the Readium toolkit (org.readium.r2.*), which is not served on Maven Central.
// Written from the app's calls: the publication model (metadata, reading order, table of contents, links)
// and access to its resources.
package org.readium.r2.shared.publication

import org.readium.r2.shared.util.Url
import org.readium.r2.shared.util.data.Container
import org.readium.r2.shared.util.mediatype.MediaType
import org.readium.r2.shared.util.resource.Resource

/** A link to a resource; [href] is relative to the publication's root and may carry a fragment. */
data class Link(
    val href: Url,
    val mediaType: MediaType? = null,
    val title: String? = null,
    val rels: Set<String> = emptySet(),
    val children: List<Link> = emptyList(),
)

data class Contributor(val name: String)

data class Metadata(
    val identifier: String? = null,
    val title: String? = null,
    val authors: List<Contributor> = emptyList(),
    val languages: List<String> = emptyList(),
)

data class Manifest(
    val metadata: Metadata,
    val links: List<Link> = emptyList(),
    val readingOrder: List<Link> = emptyList(),
    val resources: List<Link> = emptyList(),
    val tableOfContents: List<Link> = emptyList(),
)

class Publication(
    val manifest: Manifest,
    private val container: Container? = null,
) {
    val metadata: Metadata get() = manifest.metadata
    val links: List<Link> get() = manifest.links
    val readingOrder: List<Link> get() = manifest.readingOrder
    val resources: List<Link> get() = manifest.resources
    val tableOfContents: List<Link> get() = manifest.tableOfContents

    /** The reading-order or resource link whose href, without fragment, is [href]'s. */
    fun linkWithHref(href: Url): Link? {
        val target = href.removeFragment()
        return (readingOrder + resources + links).firstOrNull { it.href.removeFragment() == target }
    }

    fun linkWithRel(rel: String): Link? = (readingOrder + resources + links).firstOrNull { rel in it.rels }

    /** The resource of [link], or null when the publication has no such entry. */
    fun get(link: Link): Resource? {
        val path = link.href.removeFragment().path ?: return null
        return container?.takeIf { path in it.entries }?.let { Resource(it, path) }
    }

    /** A locator at the start of [link] (or at its fragment), when it points into the reading order. */
    fun locatorFromLink(link: Link): Locator? {
        val resource = readingOrder.firstOrNull { it.href == link.href.removeFragment() } ?: return null
        val fragment = link.href.fragment
        return Locator(
            href = resource.href,
            mediaType = resource.mediaType ?: MediaType.XHTML,
            title = link.title,
            locations = Locator.Locations(
                fragments = listOfNotNull(fragment),
                progression = if (fragment == null) 0.0 else null,
            ),
        )
    }

    fun close() {
        container?.close()
    }
}
