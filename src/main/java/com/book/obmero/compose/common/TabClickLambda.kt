/*
 * Function object that calls the given callback with its fixed tab index.
 */
package com.book.obmero.compose.common

class TabClickLambda(
    private val onTabClick: (Int) -> Unit,
    private val tabIndex: Int
) : () -> Unit {
        override fun invoke() {
            onTabClick(tabIndex)
        }
    }
