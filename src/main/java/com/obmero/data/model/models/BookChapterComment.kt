/*
 * Pairs a userId with five mutable string lists that callers can change in place without copying
 * the object.
 */
package com.obmero.data.model.models

data class BookChapterComment(
    val loveItTotal : MutableList<String>,
    val scaryTotal : MutableList<String>,
    val spicyTotal : MutableList<String>,
    val funnyTotal : MutableList<String>,
    val morePleaseTotal : MutableList<String>,
    val userId : String
)
