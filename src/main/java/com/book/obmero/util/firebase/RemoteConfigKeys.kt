/*
 * Names the Remote Config parameters that RemoteConfigManager reads, each by its string key.
 */
package com.book.obmero.util.firebase

enum class RemoteConfigKeys(val value: String) {
    IS_SUBSCRIPTION_ENABLED("is_subscription_enabled")
}
