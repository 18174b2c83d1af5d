/*
 * Pairs each background choice with a hex colour string.
 */
package com.book.obmero.compose.usersettings

enum class BackgroundColor(val color: String) {

    Linen("#faf4e8"),
    Black("#000000"),
    White("#ffffff")
}
