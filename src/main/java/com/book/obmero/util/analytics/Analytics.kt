/*
 * Wraps Firebase Analytics so callers can log named events, screen views and user properties.
 * Creating an instance turns collection on before any of its logging calls run.
 */
package com.book.obmero.util.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import javax.inject.Inject

class Analytics @Inject constructor() {
    private val firebase: FirebaseAnalytics = Firebase.analytics

    init {
        firebase.setAnalyticsCollectionEnabled(true)
    }

    fun logEvent(event: AnalyticsEvent, bundle: Bundle? = null) {
        firebase.logEvent(event.event, bundle)
    }

    fun logScreenView(screenName: String) {
        val params = ParametersBuilder()
        // A screen view is sent as the standard screen_view event, with the name under the
        // screen-name parameter.
        params.param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        firebase.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params.bundle)
    }

    fun setUserProperty(event: String, property: String) {
        firebase.setUserProperty(property, event)
    }
}
