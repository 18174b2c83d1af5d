// Stand-in for the Readium toolkit (org.readium.r2.*), which is not served on Maven Central.
// Written from the app's calls: the EPUB reading done by PublicationOpener. META-INF/container.xml gives the
// package document (OPF); its metadata gives identifier (the unique-identifier one), title, authors and
// languages; manifest + spine give the reading order and the other resources; the EPUB 3 navigation document
// (nav epub:type="toc") or else the EPUB 2 NCX gives the table of contents.
package org.readium.r2.streamer.parser.epub

import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import org.readium.r2.shared.publication.Contributor
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Manifest
import org.readium.r2.shared.publication.Metadata
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.Url
import org.readium.r2.shared.util.data.Container
import org.readium.r2.shared.util.data.ReadError
import org.readium.r2.shared.util.mediatype.MediaType
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.xml.sax.InputSource

/**
 * Reads an EPUB from a zip container into a Publication. Each of the four steps up to the parsed
 * package document gives a ReadError when it fails, while later gaps only leave lists empty or
 * fields null. Unlike Readium's EPUB parser, it builds the Publication directly and reads neither
 * encryption information nor any navigation beyond the table of contents, such as the page list or
 * landmarks.
 */
internal object EpubParser {

    private const val DC = "http://purl.org/dc/elements/1.1/"
    private const val OPS = "http://www.idpf.org/2007/ops"

    private class Item(val id: String, val link: Link, val properties: List<String>)

    fun parse(container: Container): Try<Publication, ReadError> {
        val containerXml = xml(container, "META-INF/container.xml")
            ?: return Try.failure(ReadError("META-INF/container.xml is missing or malformed"))
        val opfPath = containerXml.all("rootfile").firstOrNull()?.getAttribute("full-path")?.ifEmpty { null }
            ?: return Try.failure(ReadError("container.xml names no package document"))
        val opfUrl = Url.fromDecodedPath(opfPath) ?: return Try.failure(ReadError("bad package path $opfPath"))
        val opf = xml(container, opfPath) ?: return Try.failure(ReadError("$opfPath is missing or malformed"))
        val pkg = opf.documentElement

        val metadataElement = pkg.children("metadata").firstOrNull()
        fun dc(name: String): List<Element> =
            metadataElement?.getElementsByTagNameNS(DC, name)?.let { list -> (0 until list.length).map { list.item(it) as Element } }
                ?: emptyList()
        val uniqueId = pkg.getAttribute("unique-identifier")
        val identifiers = dc("identifier")
        val identifier = (identifiers.firstOrNull { uniqueId.isNotEmpty() && it.getAttribute("id") == uniqueId }
            ?: identifiers.firstOrNull())?.text()?.ifEmpty { null }
        val coverId = metadataElement?.children("meta")?.firstOrNull { it.getAttribute("name") == "cover" }
            ?.getAttribute("content")
        /**
         * Every dc:creator becomes an author here, whatever its role. Readium puts creators with
         * other roles, such as illustrators, in their own lists.
         */
        val metadata = Metadata(
            identifier = identifier,
            title = dc("title").firstOrNull()?.text()?.ifEmpty { null },
            authors = dc("creator").map { Contributor(it.text()) }.filter { it.name.isNotEmpty() },
            languages = dc("language").map { it.text() }.filter { it.isNotEmpty() },
        )

        val items = pkg.children("manifest").flatMap { it.children("item") }.mapNotNull { element ->
            val id = element.getAttribute("id")
            val href = resolve(opfUrl, element.getAttribute("href")) ?: return@mapNotNull null
            val properties = element.getAttribute("properties").split(' ').filter { it.isNotEmpty() }
            val rels = if ("cover-image" in properties || (coverId != null && id == coverId)) setOf("cover") else emptySet()
            Item(id, Link(href, MediaType(element.getAttribute("media-type")), rels = rels), properties)
        }
        val byId = items.associateBy { it.id }
        val spine = pkg.children("spine").firstOrNull()
        val readingOrder = spine?.children("itemref")?.mapNotNull { byId[it.getAttribute("idref")]?.link } ?: emptyList()
        val resources = items.map { it.link }.filter { it !in readingOrder }

        val nav = items.firstOrNull { "nav" in it.properties }?.link
        val ncx = spine?.getAttribute("toc")?.let { byId[it]?.link }
            ?: items.firstOrNull { it.link.mediaType == MediaType.NCX }?.link
        val toc = nav?.let { navToc(container, it) }?.takeIf { it.isNotEmpty() }
            ?: ncx?.let { ncxToc(container, it) }
            ?: emptyList()

        return Try.success(
            Publication(
                Manifest(metadata = metadata, readingOrder = readingOrder, resources = resources, tableOfContents = toc),
                container,
            )
        )
    }

    /** EPUB 3: the `ol` of the `nav` whose epub:type is toc (else the first `nav`). */
    private fun navToc(container: Container, link: Link): List<Link>? {
        val doc = xml(container, link.href.path ?: return null) ?: return null
        val navs = doc.all("nav")
        val nav = navs.firstOrNull { it.getAttributeNS(OPS, "type").split(' ').contains("toc") } ?: navs.firstOrNull()
        val ol = nav?.all("ol")?.firstOrNull() ?: return null
        return navList(ol, link.href)
    }

    private fun navList(ol: Element, base: Url): List<Link> = ol.children("li").mapNotNull { li ->
        val label = li.children("a").firstOrNull() ?: li.children("span").firstOrNull()
        val children = li.children("ol").firstOrNull()?.let { navList(it, base) } ?: emptyList()
        val href = label?.getAttribute("href")?.ifEmpty { null }?.let { resolve(base, it) }
            ?: children.firstOrNull()?.href
            ?: return@mapNotNull null
        Link(href, title = label?.text()?.ifEmpty { null }, children = children)
    }

    /** EPUB 2: the navPoints of the NCX's navMap. */
    private fun ncxToc(container: Container, link: Link): List<Link>? {
        val doc = xml(container, link.href.path ?: return null) ?: return null
        val navMap = doc.all("navMap").firstOrNull() ?: return null
        return navPoints(navMap, link.href)
    }

    private fun navPoints(parent: Element, base: Url): List<Link> = parent.children("navPoint").mapNotNull { point ->
        val src = point.children("content").firstOrNull()?.getAttribute("src")?.ifEmpty { null }
        val href = src?.let { resolve(base, it) } ?: return@mapNotNull null
        val title = point.children("navLabel").firstOrNull()?.children("text")?.firstOrNull()?.text()
        Link(href, title = title?.ifEmpty { null }, children = navPoints(point, base))
    }

    private fun resolve(base: Url, href: String): Url? {
        if (href.isBlank()) return null
        val url = Url(href) ?: Url.fromDecodedPath(href) ?: return null
        return base.resolve(url)
    }

    private val NAMED_ENTITIES = mapOf(
        "nbsp" to 160, "copy" to 169, "reg" to 174, "ndash" to 8211, "mdash" to 8212, "lsquo" to 8216,
        "rsquo" to 8217, "ldquo" to 8220, "rdquo" to 8221, "hellip" to 8230,
    )
    private val ENTITY = Regex("&([A-Za-z][A-Za-z0-9]*);")

    /** Parses an entry as namespace-aware XML, without fetching DTDs; XHTML named entities become numeric. */
    private fun xml(container: Container, path: String): Document? {
        val bytes = container.read(path) ?: return null
        val text = String(bytes, Charsets.UTF_8).removePrefix("\uFEFF").replace(ENTITY) { match ->
            val name = match.groupValues[1]
            if (name in setOf("amp", "lt", "gt", "quot", "apos")) match.value
            else NAMED_ENTITIES[name]?.let { "&#$it;" } ?: " "
        }
        return try {
            val factory = DocumentBuilderFactory.newInstance().apply {
                isNamespaceAware = true
                isValidating = false
                runCatching { setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false) }
            }
            val builder = factory.newDocumentBuilder()
            builder.setEntityResolver { _, _ -> InputSource(StringReader("")) }
            builder.parse(InputSource(StringReader(text)))
        } catch (e: Exception) {
            null
        }
    }

    private fun Document.all(localName: String): List<Element> =
        getElementsByTagNameNS("*", localName).let { list -> (0 until list.length).map { list.item(it) as Element } }

    private fun Element.all(localName: String): List<Element> =
        getElementsByTagNameNS("*", localName).let { list -> (0 until list.length).map { list.item(it) as Element } }

    private fun Element.children(localName: String): List<Element> =
        (0 until childNodes.length).map { childNodes.item(it) }
            .filterIsInstance<Element>()
            .filter { (it.localName ?: it.nodeName.substringAfter(':')) == localName }

    private fun Element.text(): String = textContent.orEmpty().replace(Regex("\\s+"), " ").trim()
}
