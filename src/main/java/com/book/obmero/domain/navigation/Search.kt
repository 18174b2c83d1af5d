/*
 * Search screen that builds a fresh SearchFragment each time it is created.
 */
package com.book.obmero.domain.navigation

import androidx.fragment.app.Fragment
import com.book.obmero.presentation.search.SearchFragment

object Search : Screen() {
    override fun createFragment(): Fragment {
        return SearchFragment.newInstance()
    }
}
