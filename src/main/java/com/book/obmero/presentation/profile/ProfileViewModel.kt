/*
 * Backs an author profile screen: it loads the author's books, the author and the follow-button
 * state, and it handles following the author and sending beans. setProfileState reads books from
 * the local store when offline and from the remote source otherwise. It then publishes the author,
 * the books and the button label and color into profileState in one update. onFollow and sendBeans
 * report problems through a snackbar or a callback, and a successful send refreshes the separate
 * beansCount flow. Navigation calls go straight to the base class helpers.
 */
package com.book.obmero.presentation.profile

import androidx.compose.ui.graphics.Color
import com.book.obmero.R
import com.book.obmero.beans.BeansRepository
import com.book.obmero.book.SearchBookRepository
import com.book.obmero.domain.FollowUserUseCase
import com.book.obmero.domain.navigation.Book
import com.book.obmero.domain.navigation.Follow
import com.book.obmero.presentation.base.BaseViewModel
import com.book.obmero.presentation.states.ProfileState
import com.book.obmero.presentation.states.headers
import com.book.obmero.theme.leaf
import com.book.obmero.theme.mint
import com.book.obmero.user.UserRepository
import com.book.obmero.util.NetworkHandler
import com.book.obmero.util.ResourceDelegate
import com.book.obmero.util.parse.CurrentUserHandler
import com.com.obmero.database.user.User
import com.obmero.data.model.models.ApiResult
import com.obmero.data.model.models.BookDomain
import com.obmero.data.model.models.SendBeansLog
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

class ProfileViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val searchBookRepository: SearchBookRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val beansRepository: BeansRepository,
    private val resourceDelegate: ResourceDelegate,
    private val followUserUseCase: FollowUserUseCase,
    private val currentUserHandler: CurrentUserHandler,
    private val networkHandler: NetworkHandler,
) : BaseViewModel() {

    /**
     * Starts with isLoading set to true; setProfileState switches it to false once the author
     * and books are loaded.
     */
    private val _profileState = MutableStateFlow(ProfileState(isLoading = true))
    val profileState = _profileState.asStateFlow()

    /**
     * Starts at 0 and is only written by getBeansCount, which also stores 0 when the repository
     * returns no count.
     */
    private val _beansCount = MutableStateFlow(0)
    val beansCount: StateFlow<Int> = _beansCount


    fun setProfileState(book: BookDomain) {
        runCoroutine {
            // A header is picked at random on each call, so loading the same book again can show a
            // different header.
            val header = headers().random()
            // A missing authorId is passed to the search as an empty string instead of skipping
            // the search.
            val authorId = book.authorId ?: ""
            val data =
                if (!networkHandler.isNetworkAvailable()) {
                    searchBookRepository.searchLocalBooksByAuthor(authorId)
                } else {
                    searchBookRepository.searchRemoteBooksByAuthor(authorId)
                }
            // Books flagged comingSoon are left out of the profile list.
            val authorBooks = data.filter { !it.comingSoon }

            // The author lookup gets the original nullable authorId, not the empty-string fallback
            // used for the book search.
            val author = userRepository.getAuthor(book.objectId, book.authorId)
            val currentUser: User? = userRepository.getLocalUser()
            // The initial button state comes from the locally stored user, while onFollow checks
            // identity through currentUserHandler.
            val buttonText = getButtonText(currentUser,book.authorId)
            val buttonColor = getButtonColor(currentUser,book.authorId)
            _profileState.update {
                it.copy(
                    author = author,
                    listOfBooks = authorBooks,
                    header = header,
                    followId = buttonText,
                    buttonColor = buttonColor,
                    isLoading = false,
                )
            }
        }
    }

    fun onFollow(bookId: String?, authorId: String?) {
        runCoroutine {
            val currentUserId = currentUserHandler.getCurrentUser()?.objectId
            // Following is refused when there is no author id or the author is the signed-in user,
            // and only the generic error snackbar is shown.
            if (authorId == null || authorId == currentUserId) {
                showSnackBar(resourceDelegate.getString(R.string.generic_toast_error))
            } else {
                _profileState.update {
                    it.copy(
                        onFollowLoading = true
                    )
                }
                try {
                    // The button is recomputed from the User the use case returns. If that is
                    // null, the label and color fall back to follow and mint.
                    val followResult: User? = followUserUseCase.onFollowUser(authorId)
                    val author: User? = userRepository.getAuthor(bookId, authorId)
                    _profileState.update {
                        it.copy(
                            followId = getButtonText(followResult,authorId),
                            onFollowLoading = false,
                            author = author,
                            buttonColor = getButtonColor(followResult,authorId)

                        )
                    }
                } catch (e: Exception) {
                    // Clears the loading flag so the button does not stay busy. The author and the
                    // button state keep their previous values.
                    _profileState.update {
                        it.copy(
                            onFollowLoading = false
                        )
                    }
                    showSnackBar(resourceDelegate.getString(R.string.generic_toast_error))
                }
            }
        }

    }

    /**
     * Returns the follow or unfollow label depending on whether [user] follows [id].
     * @param user: user whose following list is checked
     * @param id: user id to look for
     * @return string resource of the button label
     */
    private fun getButtonText(
        user: User?, id: String?
    ): Int {
        // Example: following = ["a", "b"] with id "b" gives profile_unfollow, and id "c" gives
        // profile_follow. A null user or a null following list also gives profile_follow.
        return user?.let { subscription ->
            subscription.following?.let { list ->
                if(list.contains(id)){
                      R.string.profile_unfollow
                }else{
                      R.string.profile_follow
                }
            }
        }?: R.string.profile_follow
    }

    /**
     * Uses the same check as getButtonText, so the color always matches the label: leaf when [id]
     * is followed and mint otherwise.
     */
    private fun getButtonColor(
        user: User?, id: String?
    ): Color {
        return user?.let { subscription ->
            subscription.following?.let { list ->
                if(list.contains(id)){
                    leaf
                }else{
                    mint
                }
            }
        }?: mint
    }

    fun getBeansCount() {
        runCoroutine {
            _beansCount.value = beansRepository.fetchBeanCount()?.beanCount ?: 0
        }
    }


    fun sendBeans(
        quantity: String, toUserId: String?, bookId: String?, callBack: (ApiResult) -> Unit
    ) {
        runCoroutine {
            // Only emptiness is checked here, and the quantity text goes to the repository
            // unparsed. An empty quantity or a missing recipient goes to the callback as the
            // empty-quantity error.
            if (toUserId.isNullOrEmpty() || quantity.isEmpty()) {
                callBack(
                    ApiResult.Error(
                        message = resourceDelegate.getString(R.string.earn_beans_empty_quantity)
                    )
                )
            } else {
                val sendBeansFlow = beansRepository.sendBeans(
                    quantity = quantity,
                    toUserId = toUserId,
                    bookId = bookId,
                    requestLog = SendBeansLog.UserGift
                )
                // The flow runs on ioDispatcher. Any exception in it becomes a generic error
                // result for the callback, and each emitted result is passed on to the callback
                // unchanged.
                collectFlow(
                    sendBeansFlow.flowOn(ioDispatcher).catch {
                        callBack(ApiResult.Error(message = resourceDelegate.getString(R.string.generic_toast_error)))
                    }) {
                    // The bean count is refetched only after a successful send.
                    if (it is ApiResult.ApiSuccess) {
                        getBeansCount()
                    }
                    callBack(it)
                }

            }

        }
    }

    fun openFollowScreen(followers: List<String>?, following: List<String>?) {
        navigateTo(Follow(followers, following))
    }

    fun openBookScreen(bookDomain: BookDomain?) {
        navigateTo(
            Book(bookDomain = bookDomain)
        )
    }

    fun onBackPress() {
        navigateBack()
    }

    fun onGiveNativeAdBeans() {
        runCoroutine {
            // The recipient id for native-ad beans is read from string resources, not taken from
            // the profile being viewed.
            val obmeRoUserId = resourceDelegate.getString(R.string.obmeroUserId)
            beansRepository.obmeRoNativeAdBeans(obmeRoUserId)

        }
    }


}
