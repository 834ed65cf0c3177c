/*
 * Feeds push messages straight into MyFirebaseMessagingService and inspects the notification it
 * posts through Robolectric's shadow of NotificationManager. message builds a RemoteMessage whose
 * gcm.n. keys give it a notification payload, with optional type and id data. deliver runs the
 * service and returns the intent saved in the notification's content PendingIntent. One test
 * checks, with the app open, that delivery raises the unread badge from 5 to 6 and that the
 * notification's intent opens the announcement; the other checks the deep link carried for each
 * type and id pair.
 */
package com.beltetro.fcm

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.beltetro.BackendRule
import com.beltetro.core.fcm.MyFirebaseMessagingService
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.notification_list.logInToHome
import com.beltetro.notification_list.unreadBadge
import com.beltetro.waitFor
import com.beltetro.waitForText
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    private val backendRule = BackendRule()
    private val app = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    private val notifications: NotificationManager
        get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** A push message with a notification payload (the library's "gcm.n." keys) and its data. */
    private fun message(type: String?, id: String?): RemoteMessage = RemoteMessage.Builder("app@fcm.googleapis.com")
        .addData("gcm.n.e", "1")
        .addData("gcm.n.title", "New Announcement")
        .addData("gcm.n.body", "Elevator Maintenance")
        .apply { type?.let { addData("type", it) } }
        .apply { id?.let { addData("id", it) } }
        .build()

    /** Delivers the message to the service and returns the intent of the notification it posts. */
    private fun deliver(message: RemoteMessage): Intent {
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(message)
        // single() requires exactly one posted notification, which is why the loop in the second
        // test cancels all notifications after each message.
        val notification = shadowOf(notifications).allNotifications.single()
        return shadowOf(notification.contentIntent).savedIntent
    }

    @Test
    fun messageRaisesTheUnreadCountAndItsNotificationOpensTheAnnouncement() {
        // The intent is passed out of use so the first scenario is closed before the same intent
        // launches a fresh one below.
        val intent = ActivityScenario.launch(MainActivity::class.java).use {
            app.logInToHome()
            assertEquals("5", app.unreadBadge())
            val intent = deliver(message("ANNOUNCEMENT", "102"))
            app.waitFor { app.unreadBadge() == "6" }
            intent
        }
        // The notification is still posted after the scenario has closed, so its title can be
        // checked here.
        val notification = shadowOf(notifications).allNotifications.single()
        assertEquals("New Announcement", shadowOf(notification).contentTitle)
        assertEquals(MainActivity::class.java.name, intent.component?.className)

        ActivityScenario.launch<MainActivity>(intent).use {
            app.waitForText("Elevator 2 of Tower A will be unavailable on Monday morning.")
        }
    }

    @Test
    fun eachTypeLinksToTheDeepLinkItsScreenRegisters() {
        // Unknown types and a message with neither type nor id both map to the ride-share link:
        // SOMETHING_NEW with id 56 gives ride-share/56, and missing data gives ride-share/null,
        // with the absent id written out as text.
        val links = mapOf(
            ("ANNOUNCEMENT" to "101") to "portalapp://portal.example/announcement/101",
            ("GATE_PASS" to "7001") to "portalapp://homeowners.example/gatepass/7001",
            ("WORK_PERMIT" to "7101") to "portalapp://app.example/work-permit/7101",
            ("HOUSEHOLD" to "501") to "residentapp://portal.example/household-details/501",
            ("WALKIN_VISITOR" to "0") to "residentapp://portal.example/walkin-visitor/",
            ("RIDESHARE" to "55") to "residentapp://portal.example/ride-share/55",
            ("SOMETHING_NEW" to "56") to "residentapp://portal.example/ride-share/56",
            (null to null) to "residentapp://portal.example/ride-share/null",
        )
        for ((data, link) in links) {
            val intent = deliver(message(data.first, data.second))
            // Comparing parsed Uris checks the scheme, host and path that the service built.
            assertEquals(Uri.parse(link), intent.data)
            assertEquals(Intent.ACTION_VIEW, intent.action)
            // Clearing the manager leaves the next deliver with a single notification to find.
            notifications.cancelAll()
        }
    }
}
