/*
 * Immutable record of a user's id, avatar, nickname and tag, all non-null strings.
 */
package com.obmero.data.model.models

data class FollowUser(
    val userId: String,
    val avatar: String,
    val nickname: String,
    val userTag: String
)
