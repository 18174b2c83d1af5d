package com.book.obmero.theme

import androidx.compose.ui.graphics.Color

val Purple200 = Color(0xFFBB86FC)
val Purple700 = Color(0xFF3700B3)
val TextWhite = Color(0XFFFFFFFF)
val Background = Color(0XFFF1F5F8)
val Leaf = Color(0XFF487169)
/**
 * Alpha byte 0x33 is 51/255, so this color is about 20% opaque.
 */
val Leaf2 = Color(0X331C2A27)
val PrimaryBlack = Color(0XFF0A3542)
val DarkGrey = Color(0XFF777777)
val Mint = Color(0XFF9CC39D)
val Red = Color(0XFFC44F4F)
val LightGrey = Color(0XFFC5C5C5)
val LightestGrey = Color(0XFFEAEAEA)
val Linen = Color(0XFFF0E9DD)
val BlueMarine = Color(0XFFD8E7F5)
val BottomSheetBackground = Color(0XFF121212)
