package com.beltetro.login

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.ComposeTestRule
import com.beltetro.waitFor
import com.beltetro.screenText
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Lets the app run for about the given time of the main looper's clock (steps of 100 ms). */
fun ComposeTestRule.idle(millis: Long) {
    var steps = 0L
    waitFor(60_000) { steps++ >= millis / 100 }
}

/** A tall phone screen, so that the PIN pads (four rows of 85 dp keys) fit above the bottom bar. */
const val PHONE = "w411dp-h1000dp"

/** The seed user's e-mail, where the stand-in "sends" its codes. */
const val SEED_EMAIL = "juan.delacruz@example.com"

/** True while the home dashboard is shown. */
fun ComposeTestRule.isHome(): Boolean = screenText().contains("[Hamburger menu icon]")

/** True while the login form is shown. */
fun ComposeTestRule.isLogin(): Boolean =
    onAllNodes(hasTestTag("LoginButton")).fetchSemanticsNodes().isNotEmpty()

/** Waits for the home dashboard, then closes the promotions dialog if the home opens one. */
fun ComposeTestRule.waitForHome(timeoutMillis: Long = 30_000) {
    waitFor(timeoutMillis) { isHome() }
    var steps = 0
    waitFor { screenText().contains("[Promotions]") || steps++ > 30 }
    if (screenText().contains("[Promotions]")) {
        onNodeWithContentDescription("Close icon").performClick()
        waitFor { !screenText().contains("[Promotions]") }
    }
}

private val hasContentDescriptionSet =
    SemanticsMatcher.keyIsDefined(SemanticsProperties.ContentDescription)

/** Taps the keys of a PIN pad. */
fun ComposeTestRule.pressKeys(keys: String) {
    for (key in keys) {
        // the notifications badge of the bottom bar may show a digit too
        onAllNodes(hasText(key.toString()) and hasClickAction() and !hasContentDescriptionSet)[0].performClick()
        // the pad hands each key to its screen through effects that run on the next frames
        idle(300)
    }
}

/** Lets the app and the stand-in run for the given real time (replies arrive on real threads). */
fun ComposeTestRule.settle(millis: Long) {
    val end = System.currentTimeMillis() + millis
    waitFor(millis + 20_000) { System.currentTimeMillis() >= end }
}

/** Lets a snackbar's time run out (its timer runs on the compose clock). */
fun ComposeTestRule.dismissSnackbar() {
    mainClock.advanceTimeBy(10_000)
    waitForIdle()
}

/** Moves the main looper's clock on at once (long timers), then lets the screen settle. */
fun ComposeTestRule.advance(millis: Long) {
    repeat((millis / 1000).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
    waitForIdle()
}
