/*
 * Stores an origin picked by the user on the UI state and, when it is non-empty, saves it through
 * the repository from runCoroutine; also exposes every Origin enum entry.
 */
package com.book.obmero.presentation.origin

import com.book.obmero.origin.OriginRepository
import com.book.obmero.presentation.base.BaseViewModel
import com.obmero.data.model.models.Origin
import javax.inject.Inject
import kotlin.enums.EnumEntries
import kotlinx.coroutines.flow.MutableStateFlow

class OriginViewModel @Inject constructor(
    private val originRepository: OriginRepository,
) : BaseViewModel() {
    private val uiState = MutableStateFlow(OriginUiState())

    fun onAddOrRemoveOrigin(origin: String) {
        runCoroutine {
            uiState.value.origin = origin
            setUserOrigin(origin)
        }
    }

    val origins: EnumEntries<Origin>
        get() = Origin.entries

    private suspend fun setUserOrigin(origin: String) {
        // Reads the value written just before, so an empty string such as "" skips the repository
        // update.
        if (!uiState.value.origin.isNullOrEmpty()) {
            originRepository.updateOrigin(origin)
        }
    }
}
