package com.obmero.data.model.models

/**
 * Outcome of a user-tag lookup: Success when no user holds the tag, UnAvailable when one does,
 * Error when the query failed.
 */
sealed class UserTagResponse {
    object Success : UserTagResponse()
    object UnAvailable : UserTagResponse()
    object Error : UserTagResponse()
}
