/*
 * Defines the closed set of actions the settings screen can emit; only SupportObmeRo carries data.
 */
package com.book.obmero.compose.settings

/**
 * Sealed interface for settings events.
 */
sealed interface SettingsEvent {

    data object WithdrawFunds : SettingsEvent
    data object ShowEarnBeans : SettingsEvent
    data object EditProfile : SettingsEvent
    data object Logout : SettingsEvent
    data object DeleteAccount : SettingsEvent
    /**
     * The quantity stays raw text here, unparsed and unchecked.
     */
    data class SupportObmeRo(val quantity: String) : SettingsEvent

}
