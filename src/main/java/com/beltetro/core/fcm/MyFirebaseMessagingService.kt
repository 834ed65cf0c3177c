package com.beltetro.core.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.beltetro.AppEntryPoint
import com.beltetro.R
import com.beltetro.features.main.presentation.MainActivity
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val channelId : String = "Channel ID"
    private val channelName : String = "Channel Name"

    private fun createNotificationChannel() {
        NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            .also{
                ContextCompat.getSystemService(this, NotificationManager::class.java)!!.createNotificationChannel(it)
            }
    }

    private fun showNotification(context: Context, title: String, body: String, type: String, data: Map<String, String>){

        println("==========> $title")
        println("==========> $body")
        println("==========> $type")

        val entryPoint = EntryPointAccessors.fromApplication(this, AppEntryPoint::class.java)
        val userDataStore = entryPoint.userDataStore()

        // Runs without being awaited, so the notification below is posted whether or not the count
        // has been saved.
        CoroutineScope(Dispatchers.Default).launch {
            val currentUser = userDataStore.getUserDetails()
            // A stored count of 4 becomes 5; a null count restarts at 0, and with no saved user
            // nothing is written.
            val unreadCount = currentUser?.unreadNotificationsCount?.plus(1) ?: 0
            currentUser?.let { userDataStore.saveUserDetails(it.copy(unreadNotificationsCount = unreadCount)) }
        }

        val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val intent = Intent(context, MainActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            // Deep link to the screen matching the notification type
            this.data = when(type){
                "ANNOUNCEMENT" -> "portalapp://portal.example/announcement/${data["id"]}".toUri()
                "RIDESHARE" -> "residentapp://portal.example/ride-share/${data["id"]}".toUri()
                "WORK_PERMIT" -> "portalapp://app.example/work-permit/${data["id"]}".toUri()
                "HOUSEHOLD" -> "residentapp://portal.example/household-details/${data["id"]}".toUri()
                "WALKIN_VISITOR" -> "residentapp://portal.example/walkin-visitor/".toUri()
                "GATE_PASS" -> "portalapp://homeowners.example/gatepass/${data["id"]}".toUri()
                else -> "residentapp://portal.example/ride-share/${data["id"]}".toUri()
            }
            // Clearing the task means a tap starts MainActivity in a fresh task rather than on top
            // of an existing one.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val bigTextStyle = NotificationCompat.BigTextStyle().bigText(body)
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.splash_screen_logo)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(bigTextStyle)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSound(defaultSound)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setChannelId(channelId)

        val notificationManager = ContextCompat.getSystemService(this, NotificationManager::class.java) as NotificationManager
        // The channel must exist before notify on Android 8 and later; creating it again with the
        // same id does not add a second channel.
        createNotificationChannel()
        // The fixed id 0 means each new notification replaces the one still showing.
        notificationManager.notify(0, notificationBuilder.build())
    }

    override fun onMessageReceived(message: RemoteMessage) {
        println("message received: ${message.data}")

        val notification = message.notification

        // Only messages carrying a notification payload are shown; data-only messages are just
        // logged.
        notification?.let{
            // A missing "type" key becomes the text "null", which matches no case and so
            // deep-links to ride-share like any unknown type.
            showNotification(this, "${it.title}", "${it.body}", "${message.data["type"]}", message.data)
        }
    }

    override fun onNewToken(token: String) {
    }
}
