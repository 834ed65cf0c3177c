/*
 * Drives the notification list under Robolectric against the backend that BackendRule provides,
 * checking both the screen and that backend's "notifications" records. Each test logs in, opens
 * the list from the bottom bar and waits for it to load. One test filters by category, opens an
 * announcement and checks that it is marked read and that the unread badge drops. The other opens
 * each listed notification's target screen in turn and then checks the read flags on the backend.
 * Waits that depend on the screen's own timing move the compose clock forward while they poll.
 */
package com.beltetro.notification_list

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.beltetro.BackendRule
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.screenText
import com.beltetro.waitFor
import com.beltetro.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A phone tall enough to show the seeded notifications without scrolling. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class NotificationListTest {

    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    /**
     * The backend rule is outermost, so the backend is set up before the activity launches and
     * torn down after it closes.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    /**
     * Waiting for "New Announcement" makes sure the list's first page has arrived before a test
     * reads or taps it.
     */
    private fun openNotifications() {
        app.logInToHome()
        app.onNodeWithContentDescription("NOTIFICATIONS").performClick()
        app.waitForText("New Announcement")
    }

    private fun back() {
        // Runs on the UI thread because the back dispatcher must be called there; it takes the
        // same path as a system back press.
        app.runOnUiThread { app.activity.onBackPressedDispatcher.onBackPressed() }
    }

    /** Waits while the screen's own clock moves on too: the list asks again once a choice has settled. */
    private fun waitOnScreenClock(condition: () -> Boolean) = app.waitFor {
        // Each poll moves the compose clock 100 ms, so ten polls move it a full second.
        app.mainClock.advanceTimeBy(100)
        condition()
    }

    /**
     * Reads the flag from the backend's stored record rather than the screen; first throws if no
     * notification has the id.
     */
    private fun isRead(id: Int) =
        backendRule.backend.collection("notifications").first { it.get("id").asInt == id }.get("is_read").asBoolean

    @Test
    fun categoryFilterThenOpeningAnAnnouncementMarksItRead() {
        openNotifications()
        // Five notifications start unread; opening one of them brings the badge to "4".
        assertEquals("5", app.unreadBadge())
        // created at 15:30: a 12-hour clock beside its AM/PM marker
        app.waitForText("May 27, 2024, 03:30 PM")

        app.onNodeWithText("Services").performClick()
        // Requiring the announcement to be gone shows the filter has been applied, not just that
        // the Services items are on screen.
        waitOnScreenClock { app.screenText().let { it.contains("Gate Pass Approved") && !it.contains("New Announcement") } }
        val services = app.screenText()
        listOf("Household Member Approved", "Walk-in Visitor", "Work Permit Rejected").forEach { assertTrue(it, services.contains(it)) }
        assertTrue(!services.contains("Shuttle Booking Confirmed"))

        app.onNodeWithText("Announcement").performClick()
        waitOnScreenClock { app.screenText().let { it.contains("New Announcement") && !it.contains("Gate Pass Approved") } }

        app.onNodeWithText("New Announcement").performClick()
        app.waitForText("Water supply will be interrupted on Saturday from 9 AM to 3 PM for pipe maintenance.")
        assertTrue(app.screenText().contains("Water Interruption Advisory"))
        // Polled because the detail text can show before the read flag reaches the backend.
        app.waitFor { isRead(9001) }

        back()
        app.waitFor { app.unreadBadge() == "4" }
    }

    @Test
    fun eachNotificationOpensItsTarget() {
        openNotifications()
        // Each title is paired with a text that only its target screen shows.
        val targets = listOf(
            "Gate Pass Approved" to "Gate Pass Details",
            "Household Member Approved" to "Maria Reyes Dela Cruz",
            "Walk-in Visitor" to "A-1201 - Tower A",
            "Work Permit Rejected" to "Work Permit Details",
            "Shuttle Booking Confirmed" to "Where are you headed?",
        )
        for ((title, target) in targets) {
            // back on the list, it asks for its page again once its search has settled
            waitOnScreenClock { app.screenText().contains(title) }
            app.onNodeWithText(title).performClick()
            app.waitForText(target)
            back()
            // "RideShare" on screen is taken as the sign that the list is back before the next
            // title is tapped.
            app.waitForText("RideShare")
        }
        // read ones stay read; the others are read once opened
        assertTrue(listOf(9002, 9003, 9004, 9005, 9006).all { isRead(it) })
    }
}
