/*
 * Holds reader preferences in a state flow for observers and writes each new value through a save
 * function chosen by the factory. The EPUB factory reads the stored JSON once, when it is called.
 * It falls back to default EpubPreferences when the key is absent and saves every later value
 * under the same key.
 */
package com.book.obmero.readium.epub.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import org.readium.r2.navigator.epub.EpubPreferences
import org.readium.r2.navigator.epub.EpubPreferencesSerializer
import org.readium.r2.navigator.preferences.Configurable

/** The reader preferences in force ([preferences]) and where they are saved. */
class PreferencesManager<P : Configurable.Preferences<P>> private constructor(
    initialPreferences: P,
    private val save: suspend (P) -> Unit,
) {

    private val state = MutableStateFlow(initialPreferences)

    val preferences: StateFlow<P> = state.asStateFlow()

    suspend fun setPreferences(preferences: P) {
        // The state changes before save runs, so observers see the new preferences while the write
        // is suspended, and still see them if it throws.
        state.value = preferences
        save(preferences)
    }

    companion object {
        private val EPUB_PREFERENCES = stringPreferencesKey("epub-preferences")

        /** The EPUB preferences, kept as JSON in [dataStore] and shared by all books. */
        suspend fun epub(dataStore: DataStore<Preferences>): PreferencesManager<EpubPreferences> {
            val serializer = EpubPreferencesSerializer()
            val saved = dataStore.data.first()[EPUB_PREFERENCES]
            return PreferencesManager(saved?.let { serializer.deserialize(it) } ?: EpubPreferences()) { preferences ->
                dataStore.edit { it[EPUB_PREFERENCES] = serializer.serialize(preferences) }
            }
        }
    }
}
