/*
 * Keeps app settings and user state in encrypted shared preferences behind one process-wide
 * instance. getInstance opens the store once; if that throws, it wipes every preferences file and
 * retries once. Getters return null, 0 or 0L for absent keys, and writes go through apply, so they
 * return before reaching disk.
 */
package com.book.obmero.util.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class SharedPreferencesManager private constructor(
    private val preferences: SharedPreferences
) {

    fun insertString(key: String, value: String) {
        preferences.edit {
            putString(key, value)
        }
    }

    fun getString(key: String): String? {
        return preferences.getString(key, null)
    }

    fun insertBoolean(key: String, value: Boolean) {
        preferences.edit {
            putBoolean(key, value)
        }
    }

    /**
     * Here the caller supplies the fallback used when the key is absent.
     */
    fun getBoolean(key: String, value: Boolean): Boolean {
        return preferences.getBoolean(key, value)
    }

    fun insertInt(key: String, value: Int) {
        preferences.edit {
            putInt(key, value)
        }
    }

    fun insertLong(key: String, value: Long) {
        preferences.edit {
            putLong(key, value)
        }
    }

    fun getInt(key: String): Int {
        return preferences.getInt(key, 0)
    }

    fun getLong(key: String): Long {
        return preferences.getLong(key, 0L)
    }

    fun incrementRewardInterstitial() {
        // An absent count reads as 0, so the first call stores 1.
        val newValue = getLong(REWARD_INTERSTITIAL_COUNT) + 1L
        insertLong(REWARD_INTERSTITIAL_COUNT, newValue)
    }

    fun resetRewardInterstitialCount() {
        insertLong(REWARD_INTERSTITIAL_COUNT, 0L)
    }

    fun resetUserData() {
        // Clears every key, including the login flag and refresh stamp.
        preferences.edit().clear().apply()
    }

    fun setLastUserRefreshTime(time: Long) {
        preferences.edit().putLong(KEY_LAST_REFRESH_TIME, time).apply()
    }

    fun getLastUserRefreshTime(): Long {
        return preferences.getLong(KEY_LAST_REFRESH_TIME, 0L)
    }

    companion object {

        const val KEY_LAST_REFRESH_TIME = "lastRefreshTime"
        const val USER_LOGGED_IN = "USER_LOGGED_IN"
        const val USER_SESSION_TOKEN = "USER_SESSION_TOKEN"
        const val USER_OBJECT_ID = "USER_OBJECT_ID"
        const val NEW_USER = "NEW_USER"
        const val IS_SUBSCRIPTION_ACTIVE = "IS_SUBSCRIPTION_ACTIVE"
        const val REWARD_INTERSTITIAL_COUNT = "REWARD_INTERSTITIAL_COUNT"
        /**
         * The stored key string differs from the constant's name; changing it would orphan saved
         * values.
         */
        const val INTERSTITIAL_AD_TIME_SHOWN = "INTERSTITIAL_AD_TIME_THRESHOLD"
        const val TERMS_AND_CONDITIONS_TIME_SHOWN = "TERMS_AND_CONDITIONS_TIME_SHOWN"
        const val LATEST_NOTIFICATION_UPDATE_TIME = "LATEST_NOTIFICATION_UPDATE_TIME"
        const val LATEST_AUTHOR_BOOK_UPDATE = "LATEST_AUTHOR_BOOK_UPDATE"
        const val USER_ONBOARDING_UPDATED = "USER_ONBOARDING_UPDATED"

        /**
         * Guarded by the synchronized getInstance, so at most one manager is built.
         */
        private var instance: SharedPreferencesManager? = null

        private var prefsFile: String = "com.book.we.ink"


        @Synchronized
        @JvmStatic
        fun getInstance(context: Context?): SharedPreferencesManager {
            // Once built, the context argument is ignored, even when null.
            if (instance != null) return instance as SharedPreferencesManager

            val sharedpreferences = try {
                (context ?: throw IllegalArgumentException("Cannot create shared preferences with null context"))
                    .initialiseSecurePrefs()
            } catch (e: Exception) {
                // Any failure lands here, including a null context, which skips the wipe and
                // throws again. Otherwise all preferences files are deleted, losing stored data,
                // and creation is tried once more; a second failure propagates.
                context?.clearSharedPreferences()
                context?.initialiseSecurePrefs() ?: throw IllegalArgumentException("Cannot create shared preferences with null context")
            }
            return SharedPreferencesManager(sharedpreferences).also {
                instance = it
            }
        }

        @Suppress("DEPRECATION")
        private fun Context.initialiseSecurePrefs(): SharedPreferences {
            // The default alias makes each call reuse the same keystore key. Key names use
            // deterministic AES-256-SIV so lookups by name work, and values use AES-256-GCM.
            val masterKey: MasterKey = MasterKey.Builder(this, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            return EncryptedSharedPreferences.create(
                this,
                prefsFile,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }
    }
}
