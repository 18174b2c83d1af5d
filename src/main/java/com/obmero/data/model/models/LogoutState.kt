/*
 * Three-state result of a logout attempt: loading, failed, or succeeded.
 */
package com.obmero.data.model.models

sealed class LogoutState{
    object Loading: LogoutState()
    object Failed: LogoutState()
    object Success: LogoutState()
}
