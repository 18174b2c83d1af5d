// Stand-in for the Readium toolkit (org.readium.r2.*), which is not served on Maven Central.
// Written from the app's calls: builds the EPUB navigator fragment of one publication (through a
// FragmentFactory) and the editor of its preferences.
package org.readium.r2.navigator.epub

import androidx.fragment.app.FragmentFactory
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

class EpubNavigatorFactory(val publication: Publication) {

    /** A factory that gives the configured [EpubNavigatorFragment] when the fragment manager asks for one. */
    fun createFragmentFactory(
        initialLocator: Locator?,
        initialPreferences: EpubPreferences = EpubPreferences(),
        listener: EpubNavigatorFragment.Listener? = null,
        configuration: EpubNavigatorFragment.Configuration = EpubNavigatorFragment.Configuration(),
    ): FragmentFactory = EpubNavigatorFragment.factory {
        EpubNavigatorFragment(publication, initialLocator, initialPreferences, listener, configuration)
    }

    fun createPreferencesEditor(currentPreferences: EpubPreferences): EpubPreferencesEditor =
        EpubPreferencesEditor(currentPreferences)
}
