/*
 * Fixed list of genres, each pairing a constant with its display string.
 */
package com.obmero.data.model.models

enum class Genres(val genre: String){
    Romance("Romance"),
    Drama("Drama"),
    Adventure("Adventure"),
    Action("Action"),
    Fantasy("Fantasy"),
    Mystery("Mystery"),
    Werewolf("Werewolf"),
    Children("Children"),
    /**
     * Display strings can differ from constant names, so match on genre, not name.
     */
    ShortStory("Short Story"),
    Historical("Historical"),
    Horror("Horror"),
    Erotica("Erotica"),
    Contemporary("Contemporary"),
    Scifi("Sci-fi"),
    Thriller("Thriller"),
    LGBT_PLUS("Lgtbq+"),
    Poetry("Poetry")
}
