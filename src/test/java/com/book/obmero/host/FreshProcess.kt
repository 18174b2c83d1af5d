package com.book.obmero.host

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Each Robolectric test stands for a fresh app process, but the classes stay loaded between tests:
 * the process-wide singletons the app keeps (its preferences manager, FirebaseApp) are emptied before
 * the next application is created, so no test sees the previous one's login or context.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val loader = Thread.currentThread().contextClassLoader
        Class.forName("com.book.obmero.util.preferences.SharedPreferencesManager", true, loader)
            .getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Class.forName("com.google.firebase.FirebaseApp", true, loader)
            .getDeclaredMethod("clearInstancesForTest").apply { isAccessible = true }.invoke(null)
    }
}
