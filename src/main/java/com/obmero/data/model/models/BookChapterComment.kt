package com.obmero.data.model.models

/**
 * Each "Total" field holds a list rather than a number, so a count is that list's size.
 */
data class BookChapterComment(
    val loveItTotal : List<String>,
    val scaryTotal : List<String>,
    val spicyTotal : List<String>,
    val funnyTotal : List<String>,
    val morePleaseTotal : List<String>,
    val userId : String
)
