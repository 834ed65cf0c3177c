/*
 * Exercises the emergency dialog from home; startCountdown taps EMERGENCY, confirms the For Help
 * prompt and waits for the 3s countdown. One test lets the countdown run out and checks that a
 * single emergency_logs record holds the logged-in user's name, property and username. Another
 * stops the backend mid-countdown and expects the error message with no record. The last cancels,
 * checks that nothing is sent even after the clock moves past the countdown, and checks that
 * reopening starts from the prompt.
 */
package com.beltetro.emergency

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.beltetro.BackendRule
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.notification_list.isOneWindow
import com.beltetro.notification_list.logInToHome
import com.beltetro.notification_list.shows
import com.beltetro.waitFor
import com.beltetro.waitForText
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EmergencyAlertTest {

    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    private fun startCountdown() {
        app.onNodeWithContentDescription("EMERGENCY").performClick()
        app.waitFor { app.shows("For Help") }
        // Matches any node whose text contains For Help, not only one equal to it.
        app.onNodeWithText("For Help", substring = true).performClick()
        app.waitFor { app.shows("3s") }
    }

    @Test
    fun alertIsSentWhenTheCountdownEnds() {
        app.logInToHome()
        startCountdown()
        app.waitFor { app.shows("2s") }
        app.waitFor { app.shows("1s") }

        app.waitFor { app.isOneWindow() }
        app.waitForText("Your emergency alert has been sent to the property management office.")
        // single() also asserts that exactly one log was written, so a duplicate send fails the
        // test.
        val log = backendRule.backend.collection("emergency_logs").single()
        assertEquals("Juan Santos Dela Cruz", log.get("client_name").asString)
        assertEquals("PRP001", log.get("property").asString)
        assertEquals("juandelacruz", log.get("username").asString)
    }

    @Test
    fun alertThatCannotBeSentSaysSo() {
        app.logInToHome()
        startCountdown()
        // The backend is stopped after login and after the countdown has started, so only the send
        // at the countdown's end can fail.
        backendRule.backend.stop()

        app.waitFor { app.isOneWindow() && app.shows("Something went wrong on our end. Please try again later.") }
        assertTrue(backendRule.backend.collection("emergency_logs").isEmpty())
    }

    @Test
    fun cancellingTheCountdownSendsNothing() {
        app.logInToHome()
        startCountdown()
        app.onNodeWithText("CANCEL").performClick()
        app.waitFor { app.isOneWindow() }

        // well past the countdown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // With the looper moved five seconds ahead, past the three-second countdown, waitForIdle
        // and a short real sleep give any send still scheduled time to reach the backend before
        // the emptiness check.
        app.waitForIdle()
        Thread.sleep(500)
        assertTrue(backendRule.backend.collection("emergency_logs").isEmpty())

        // opened again, the dialog starts from its prompt, not from the cancelled countdown
        app.onNodeWithContentDescription("EMERGENCY").performClick()
        app.waitFor { app.shows("For Help") }
        // None of the countdown's later figures may show, so the dialog did not resume the
        // cancelled count.
        assertFalse(app.shows("2s") || app.shows("1s") || app.shows("0s"))
    }
}
