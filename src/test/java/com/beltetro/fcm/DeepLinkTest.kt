/*
 * Launches MainActivity with ACTION_VIEW intents for deep links and checks that each opened screen
 * shows a known text. createEmptyComposeRule lets the test start its own ActivityScenario
 * launches: the first only logs the seed user in, so the later launches open the links as a
 * logged-in user. Each open closes its scenario through use before the next link is tried.
 */
package com.beltetro.fcm

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.beltetro.BackendRule
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.notification_list.logInToHome
import com.beltetro.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The deep links the NavHost registers, opened by a logged-in user (the app started from the link). */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    private val backendRule = BackendRule()
    private val app = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    private fun open(uri: String, shows: String) {
        // The explicit component sends the link straight to MainActivity, with no intent
        // resolution involved.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri), ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(intent).use { app.waitForText(shows) }
    }

    @Test
    fun registeredLinksOpenTheirScreens() {
        ActivityScenario.launch(MainActivity::class.java).use { app.logInToHome() }
        open("residentapp://portal.example/profile/7", "Deep link works ID: 7")
        open("residentapp://portal.example/household-details/501", "Maria Reyes Dela Cruz")
        open("portalapp://homeowners.example/gatepass/7001", "Gate Pass Details")
        open("portalapp://app.example/work-permit/7101", "Work Permit Details")
        // The walk-in visitor link carries no id after its trailing slash and still opens its
        // screen.
        open("residentapp://portal.example/walkin-visitor/", "A-1201 - Tower A")
        open("residentapp://portal.example/ride-share/55", "Where are you headed?")
    }
}
