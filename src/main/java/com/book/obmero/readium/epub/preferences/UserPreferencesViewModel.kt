/*
 * Ties one book's preference store to an editor and to the navigator. The editor flow is rebuilt
 * from the preferences in force on each change and starts eagerly with an editor for the current
 * value. commit writes the edited preferences back, which in turn yields a fresh editor. bind
 * streams every change to the navigator while its lifecycle is active.
 */
package com.book.obmero.readium.epub.preferences

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.book.obmero.readium.reader.DummyReaderInitData
import com.book.obmero.readium.reader.EpubReaderInitData
import com.book.obmero.readium.reader.ReaderInitData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.readium.r2.navigator.epub.EpubPreferences
import org.readium.r2.navigator.epub.EpubSettings
import org.readium.r2.navigator.preferences.Configurable
import org.readium.r2.navigator.preferences.PreferencesEditor

/**
 * The reader's settings: [editor] edits the preferences in force, [commit] saves the edits, and
 * [bind] applies the preferences in force to the navigator.
 */
class UserPreferencesViewModel<S : Configurable.Settings, P : Configurable.Preferences<P>> private constructor(
    private val viewModelScope: CoroutineScope,
    private val preferencesManager: PreferencesManager<P>,
    createPreferencesEditor: (P) -> PreferencesEditor<P>,
) {

    /** A new editor of the preferences in force, each time they change. */
    val editor: StateFlow<PreferencesEditor<P>> = preferencesManager.preferences
        .map(createPreferencesEditor)
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            createPreferencesEditor(preferencesManager.preferences.value),
        )

    /**
     * flowWithLifecycle collects only while the lifecycle is at least STARTED by default; each
     * call starts one more collector in the owner's lifecycleScope.
     */
    fun bind(configurable: Configurable<S, P>, lifecycleOwner: LifecycleOwner) {
        preferencesManager.preferences
            .flowWithLifecycle(lifecycleOwner.lifecycle)
            .onEach { configurable.submitPreferences(it) }
            .launchIn(lifecycleOwner.lifecycleScope)
    }

    fun commit() {
        viewModelScope.launch {
            // editor.value is read when the coroutine runs, not when commit is called; once
            // setPreferences updates the state, the editor flow holds a new editor, so an editor
            // fetched before the commit no longer feeds later commits.
            preferencesManager.setPreferences(editor.value.preferences)
        }
    }

    /**
     * EPUB books get settings bound to the book's own preference manager and navigator factory;
     * dummy init data, used when no book is open, gets null.
     */
    companion object {
        /** The settings of the opened book; null when no book is open. */
        operator fun invoke(viewModelScope: CoroutineScope, readerInitData: ReaderInitData): UserPreferencesViewModel<*, *>? =
            when (readerInitData) {
                is EpubReaderInitData -> UserPreferencesViewModel<EpubSettings, EpubPreferences>(
                    viewModelScope,
                    readerInitData.preferencesManager,
                    readerInitData.navigatorFactory::createPreferencesEditor,
                )
                is DummyReaderInitData -> null
            }
    }
}
