/*
 * Origin choices, each constant paired with a capitalised display string.
 */
package com.obmero.data.model.models

enum class Origin(val origin: String) {
    TIKTOK("TikTok"),
    INSTAGRAM("Instagram"),
    FACEBOOK("Facebook"),
    TWITTER("Twitter"),
    OTHER("Other"),
    FRIEND("Friend")
}
