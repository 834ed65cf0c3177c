package com.beltetro

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.beltetro.features.main.presentation.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (see README): the backend stand-in up, then MainActivity launched as the
 * launcher starts it, printing what the screen shows as it goes from the splash to the next screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    @Test
    fun start() {
        println("===== screen: splash\n" + app.screenText())
        app.waitFor(30_000) { !app.screenText().contains("[Splash icon]") }
        println("===== screen: after the splash\n" + app.screenText())
    }
}
