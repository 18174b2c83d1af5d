/*
 * Screen that opens ProfileFragment with an optional book; its key is the class name, not the
 * book.
 */
package com.book.obmero.domain.navigation

import androidx.fragment.app.Fragment
import com.book.obmero.presentation.profile.ProfileFragment
import com.obmero.data.model.models.BookDomain

data class Profile(val bookDomain: BookDomain?): Screen() {
    override fun createFragment(): Fragment {
        return ProfileFragment.newInstance(bookDomain)
    }
}
