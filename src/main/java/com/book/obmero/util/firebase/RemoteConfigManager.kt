/*
 * Reads feature flags from Firebase Remote Config. Construction registers in-app defaults,
 * fetchAndActivate pulls and applies server values, and getBoolean returns whichever value is
 * active. Until an activation succeeds, reads fall back to the defaults.
 */
package com.book.obmero.util.firebase

import androidx.collection.ArrayMap
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import javax.inject.Inject
import timber.log.Timber

class RemoteConfigManager @Inject constructor(private val remoteConfig: FirebaseRemoteConfig) {

    private var defaults = ArrayMap<String, Any>()

    init {
        // Define default Remote Config parameter values

        defaults[RemoteConfigKeys.IS_SUBSCRIPTION_ENABLED.value] = false
        remoteConfig.setDefaultsAsync(defaults)
    }

    /**
     * Returns the last activated value. Before any successful activation, it returns the default
     * set above.
     */
    fun getBoolean(key: RemoteConfigKeys) = remoteConfig.getBoolean(key.value)

    fun fetchAndActivate() {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3000)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        // A failure is only logged, so reads keep returning the last active values or the
        // defaults.
        remoteConfig.fetchAndActivate().addOnFailureListener {
            Timber.d("FirebaseRemoteConfig fetchAndActivate:" + it.message)
        }.addOnSuccessListener {
            Timber.d("FirebaseRemoteConfig fetchAndActivate: Success")
        }
    }
}
