/*
 * Loads a list of users together with the current user's following list into one FollowersState
 * flow, and replaces that following list after the follow use case runs for a user. Both
 * operations run through BaseViewModel's runCoroutine and show a generic snackbar on failure. Each
 * update copies the previous state, so fields left out of a copy keep their earlier values.
 */
package com.book.obmero.presentation.follow

import androidx.annotation.StringRes
import com.book.obmero.R
import com.book.obmero.domain.FollowUserUseCase
import com.book.obmero.presentation.base.BaseViewModel
import com.book.obmero.presentation.states.FollowersState
import com.book.obmero.user.UserRepository
import com.book.obmero.util.ResourceDelegate
import com.book.obmero.util.parse.CurrentUserHandler
import com.com.obmero.database.user.User
import com.obmero.data.model.models.Users
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import timber.log.Timber

class FollowViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val resourceDelegate: ResourceDelegate,
    private val followUserUseCase: FollowUserUseCase,
    private val currentUserHandler: CurrentUserHandler
) : BaseViewModel() {

    private val _state = MutableStateFlow(FollowersState())
    var state: StateFlow<FollowersState> = _state


    fun getFollowersFollowingForUser(sealed: Users) {
        // The variant picks the title, e.g. Users.Following gives R.string.following.
        var (ids, @StringRes type) = when (sealed) {
            is Users.Followers -> {
                Pair(sealed.userIds, R.string.followers)
            }

            is Users.Following -> {
                Pair(sealed.userIds, R.string.following)
            }
        }
        runCoroutine {
            // combine emits only after both flows have emitted once, then again whenever either
            // emits, so later repository changes refresh the state.
            userRepository.geUserFollowers(ids).combine(userRepository.getUserFollowing()) { a, b ->
                Pair(a, b)
            }.flowOn(ioDispatcher).catch {
                Timber.d("getLocaleUsers error:" + it.message)
                showSnackBar(resourceDelegate.getString(R.string.generic_toast_error))
            }.collectFlow {
                _state.update { stateValue ->
                    stateValue.copy(
                        listOfUsers = it.first.toPersistentList(),
                        following = it.second?.toPersistentList(),
                        title = type,
                        currentUserId = currentUserHandler.getCurrentUser()?.objectId
                    )
                }
            }
        }
    }


    fun onBackPress() {
        navigateBack()
    }


    fun unFollowUser(userDto: User) {
        runCoroutine {
            // isLoading is raised before the suspending call so the screen can show progress
            // meanwhile.
            _state.update {
                it.copy(isLoading = true)
            }
            try {
                val user = followUserUseCase.onFollowUser(userDto.objectId)
                _state.update {
                    it.copy(
                        isLoading = false,
                        following = user?.following?.toPersistentList()
                    )
                }
            } catch (e: Exception) {
                // Only isLoading is reset, so following keeps its previous value.
                _state.update {
                    it.copy(isLoading = false)
                }
                showSnackBar(resourceDelegate.getString(R.string.generic_toast_error))
            }

        }
    }
}
