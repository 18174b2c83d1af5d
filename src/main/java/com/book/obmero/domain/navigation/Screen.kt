/*
 * Base of all destinations; the default key is the subclass name, shared by every instance.
 */
package com.book.obmero.domain.navigation

import androidx.fragment.app.Fragment

abstract class Screen {

    abstract fun createFragment(): Fragment
    open val key: String get() = javaClass.name
}
