/*
 * Receives Firebase Cloud Messaging callbacks: a refreshed token is stored on this device's Parse
 * installation, and an incoming message that carries a notification payload becomes a local
 * notification. Token handling and display do not depend on each other. The one value shared
 * inside display is the channel id, used both to build the notification and, on Android 8 and
 * later, to create the channel it is posted to.
 */
package com.book.obmero.util

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.book.obmero.R
import com.book.obmero.presentation.main.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.parse.ParseInstallation

class ObmeRoFirebaseMessagingReceiver : FirebaseMessagingService() {

    /**
     * Hands the new token to this device's Parse installation, so pushes can reach it.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // With no current installation the new token is dropped and nothing is saved.
        val installation = ParseInstallation.getCurrentInstallation() ?: return
        installation.put("deviceToken", token)
        installation.put("pushType", "gcm")
        installation.saveInBackground()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Data-only messages have no notification part and produce nothing here.
        if (remoteMessage.notification != null) {
            showNotification(
                remoteMessage.notification?.title,
                remoteMessage.notification?.body
            )
        }
    }

    @SuppressLint("InlinedApi", "ObsoleteSdkInt")
    private fun showNotification(title: String?, message: String?) {
        val intent = Intent(this, MainActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_MUTABLE
        )
        val channelId = "obmero_notification_channel"
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(
            applicationContext,
            channelId
        )
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title ?: "")
            .setContentText(message ?: "")
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(pendingIntent)
        val notificationManager: NotificationManager? =
            getSystemService(NOTIFICATION_SERVICE) as? NotificationManager

        // On Android 8 and later a notification posted to a channel that does not exist is not
        // shown, so the channel is created before notify runs; repeating the call for an existing
        // channel keeps its user-chosen importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId, "android_app",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager?.createNotificationChannel(channel)
        }
        // The fixed id 0 makes each new message replace the previous notification instead of
        // stacking a new one.
        notificationManager?.notify(0, builder.build())
    }
}
