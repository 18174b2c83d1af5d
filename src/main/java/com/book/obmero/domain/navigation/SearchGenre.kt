/*
 * Screen that opens SearchGenreFragment for one genre; unlike the user screens, its argument
 * cannot be null.
 */
package com.book.obmero.domain.navigation

import androidx.fragment.app.Fragment
import com.book.obmero.presentation.searchgenre.SearchGenreFragment
import com.obmero.data.model.models.GenreDto

data class SearchGenre(val genre: GenreDto): Screen() {
    override fun createFragment(): Fragment {
        return SearchGenreFragment.newInstance(genre)
    }
}
