/*
 * Fixed color constants as 32-bit ARGB literals, top byte alpha; Purple200, Purple700, background
 * and leaf feed the theme's color schemes.
 */
package com.book.obmero.theme

import androidx.compose.ui.graphics.Color

val Purple200 = Color(0xFFBB86FC)
val Purple700 = Color(0xFF3700B3)
val textWhite = Color(0XFFFFFFFF)
val background = Color(0XFFF1F5F8)
val leaf = Color(0XFF487169)
/**
 * Alpha byte 0x33 rather than 0xFF, so this shade draws translucent.
 */
val leaf2 = Color(0X331C2A27)
val primaryBlack = Color(0XFF0A3542)
val darkGrey = Color(0XFF777777)
val mint = Color(0XFF9CC39D)
val Red = Color(0XFFC44F4F)
val lightGrey = Color(0XFFC5C5C5)
val lightestGrey = Color(0XFFEAEAEA)
val linen = Color(0XFFF0E9DD)
val BlueMarine = Color(0XFFD8E7F5)
val BottomSheetBackground = Color(0XFF121212)
