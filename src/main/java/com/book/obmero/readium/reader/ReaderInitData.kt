package com.book.obmero.readium.reader

import com.book.obmero.readium.epub.preferences.PreferencesManager
import org.readium.r2.navigator.epub.EpubNavigatorFactory
import org.readium.r2.navigator.epub.EpubPreferences
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Manifest
import org.readium.r2.shared.publication.Metadata
import org.readium.r2.shared.publication.Publication

/** What the reader of an opened book needs, kept by [ReaderRepository] while the book is open. */
sealed class ReaderInitData {
    abstract val bookId: String
    abstract val publication: Publication
}

class EpubReaderInitData(
    override val bookId: String,
    override val publication: Publication,
    /** Where reading resumes; null for the start of the book. */
    val initialLocation: Locator?,
    val preferencesManager: PreferencesManager<EpubPreferences>,
    val navigatorFactory: EpubNavigatorFactory,
) : ReaderInitData()

/** Stands for a book that is not open (e.g. after the process was restarted): the reader closes. */
class DummyReaderInitData(override val bookId: String) : ReaderInitData() {
    override val publication: Publication = Publication(Manifest(metadata = Metadata(identifier = "dummy")))
}
