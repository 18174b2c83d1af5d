/*
 * Keeps the onboarding genre choice: setData stores the user, onAddGenres toggles genre names in a
 * set, and onNext or onSkipForNow navigate on with a UserType. Call setData first, or the user
 * passed on is null.
 */
package com.book.obmero.presentation.onboarding.genres

import com.book.obmero.R
import com.book.obmero.domain.navigation.UserType
import com.book.obmero.presentation.base.BaseViewModel
import com.book.obmero.util.ResourceDelegate
import com.com.obmero.database.user.User
import com.obmero.data.model.models.Genres
import javax.inject.Inject

class OnBoardingGenresViewModel @Inject constructor(
    private val resourceDelegate: ResourceDelegate
) : BaseViewModel() {

    private var userDto: User? = null
    private val likedGenres = mutableSetOf<String>()

    fun setData(userDto: User?) {
        this.userDto = userDto
    }

    fun onNext() {
        if (likedGenres.isEmpty()) {
            showSnackBar(resourceDelegate.getString(R.string.genres_empty_error_toast))
        } else {
            // With a null user, copy never runs, so UserType gets null and the chosen genres are
            // dropped.
            navigateTo(UserType(userDto?.copy(likedGenres = likedGenres.toList())))
        }
    }

    fun onSkipForNow() {
        navigateTo(UserType(userDto))
    }

    fun onAddGenres(type: String) {
        if (likedGenres.contains(type)) {
            likedGenres.remove(type)
        } else likedGenres.add(type)

    }

    fun getGenres() = Genres.entries
}
