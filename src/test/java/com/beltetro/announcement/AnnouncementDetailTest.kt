/*
 * Checks the announcement deep link. A first MainActivity logs in and is closed, then a second one
 * is launched with a VIEW intent for the link. The screen must then show either the announcement
 * or a not-found message. An empty compose rule lets the test attach to activities it launches
 * itself.
 */
package com.beltetro.announcement

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.beltetro.BackendRule
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.notification_list.logInToHome
import com.beltetro.screenText
import com.beltetro.waitForText
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The announcement deep link opened by a logged-in user (the app started again from the link). */
@RunWith(RobolectricTestRunner::class)
class AnnouncementDetailTest {

    private val backendRule = BackendRule()
    private val app = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    private fun openLink(uri: String): ActivityScenario<MainActivity> {
        // use closes the login activity once home is reached. The next launch is still logged in,
        // so it opens the link directly.
        ActivityScenario.launch(MainActivity::class.java).use { app.logInToHome() }
        // The intent names MainActivity explicitly and carries ACTION_VIEW with the link as its
        // data.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri), ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        return ActivityScenario.launch(intent)
    }

    @Test
    fun deepLinkShowsTheAnnouncement() {
        openLink("portalapp://portal.example/announcement/102").use {
            app.waitForText("Elevator 2 of Tower A will be unavailable on Monday morning.")
            val screen = app.screenText()
            assertTrue(screen.contains("Elevator Maintenance"))
            assertTrue(screen.contains("May 27, 2024"))
        }
    }

    @Test
    fun unknownAnnouncementShowsNotFound() {
        openLink("portalapp://portal.example/announcement/999").use {
            app.waitForText("The requested resource could not be found.")
            // An unknown id must not fall back to showing another announcement.
            assertFalse(app.screenText().contains("Water Interruption Advisory"))
        }
    }
}
