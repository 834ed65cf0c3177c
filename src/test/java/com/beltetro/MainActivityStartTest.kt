/*
 * Launches MainActivity against the local Backend and checks that the app runs under
 * BaseApplication and opens on the splash screen.
 */
package com.beltetro

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import com.beltetro.features.main.presentation.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    /**
     * The backend rule is the outer rule, so the Backend and base URL are set before the activity
     * launches and are torn down only after it closes.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    @Test
    fun startsUnderBaseApplicationOnTheSplashScreen() {
        assertTrue(app.activity.application is BaseApplication)
        app.onNodeWithContentDescription("Splash icon").assertExists()
    }
}
