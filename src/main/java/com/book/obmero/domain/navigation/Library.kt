/*
 * Library screen that builds a fresh LibraryFragment each time it is created.
 */
package com.book.obmero.domain.navigation

import androidx.fragment.app.Fragment
import com.book.obmero.presentation.library.LibraryFragment

object Library : Screen() {
    override fun createFragment(): Fragment {
        return LibraryFragment.newInstance()
    }
}
