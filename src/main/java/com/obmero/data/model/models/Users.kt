package com.obmero.data.model.models

/**
 * Which list of user ids the follow screen shows.
 */
sealed class Users {
    data class Followers(val userIds: List<String>) : Users()
    data class Following(val userIds: List<String>) : Users()
}
