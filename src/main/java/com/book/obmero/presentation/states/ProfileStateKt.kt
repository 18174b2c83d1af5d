/*
 * Supplies the fixed list of seven profile header drawable resource ids, ordered one to seven; the
 * JvmName annotation sets the generated Java class name.
 */
@file:JvmName("ProfileStateKt")

package com.book.obmero.presentation.states

import com.book.obmero.R

fun headers(): List<Int> {
    return listOf(
        R.drawable.obmero_profile_header_1,
        R.drawable.obmero_profile_header_2,
        R.drawable.obmero_profile_header_3,
        R.drawable.obmero_profile_header_4,
        R.drawable.obmero_profile_header_5,
        R.drawable.obmero_profile_header_6,
        R.drawable.obmero_profile_header_7
    )
}
