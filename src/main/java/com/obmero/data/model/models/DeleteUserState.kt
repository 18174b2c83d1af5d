/*
 * Three-state result of deleting a user: loading, failed, or succeeded.
 */
package com.obmero.data.model.models

sealed class DeleteUserState {
    data object Loading : DeleteUserState()
    data object Failed : DeleteUserState()
    data object Success : DeleteUserState()
}
