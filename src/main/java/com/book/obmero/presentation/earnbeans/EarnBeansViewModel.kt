/*
 * Declares an empty view model that Inject can construct without arguments.
 */
package com.book.obmero.presentation.earnbeans

import com.book.obmero.presentation.base.BaseViewModel

import javax.inject.Inject

class EarnBeansViewModel @Inject constructor():BaseViewModel() {
}
