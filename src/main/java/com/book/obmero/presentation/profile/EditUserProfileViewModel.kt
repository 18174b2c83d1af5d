/*
 * Holds the edit-profile screen state. At construction it loads the locally stored user into the
 * state flow. On save it marks loading, collects the repository update flow on the IO dispatcher,
 * and reports the outcome through snack bars and back navigation. The screen reads userState,
 * which exposes the private mutable flow.
 */
package com.book.obmero.presentation.profile

import com.book.obmero.presentation.base.BaseViewModel
import com.book.obmero.user.UserRepository
import com.obmero.data.model.models.Response

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

@HiltViewModel
class EditUserProfileViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    private val _userState = MutableStateFlow(EditUserState())
    var userState: StateFlow<EditUserState> = _userState

    init {
        runCoroutine {
            val user = userRepository.getLocalUser()
            _userState.update { it.copy(user = user) }
        }
    }

    fun onSaveChanges(userName: String, userTag: String, profileBio: String) {
        // Loading is set before the coroutine starts, so the state reflects it at once. It is
        // cleared only on Error or on a Success that carries a result.
        _userState.update { it.copy(isLoading = true) }
        runCoroutine {
            // flowOn moves the upstream repository work onto ioDispatcher, while the handler below
            // runs in the collector's context.
            userRepository.updateUserData(userName, userTag, profileBio).flowOn(ioDispatcher).collectFlow { response ->
                when (response) {
                    is Response.Error -> {
                        // An Error with a null message shows no snack bar but still clears
                        // loading.
                        response.error?.let { showSnackBar(it) }
                        _userState.update { it.copy(isLoading = false) }
                    }

                    is Response.Loading -> {
                    }

                    is Response.Success -> {
                        // A Success whose value is null leaves isLoading true and does not
                        // navigate back.
                        response.getOrNull()?.let { result ->
                            showSnackBar(result)
                            _userState.update { it.copy(isLoading = false) }
                            navigateBack()
                        }
                    }
                }
            }
        }
    }

    fun onBackPressed() {
        navigateBack()
    }
}
