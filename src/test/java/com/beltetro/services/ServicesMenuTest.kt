/*
 * Logs a seeded user in, opens Services from the drawer and checks where each tile leads. The
 * tiles open the registration web views with their URLs, the native service screens, or the
 * refusals a user without services or a profile photo gets. waitForMenu is the sync point after
 * every arrival on the menu, because the menu reloads and briefly shows a spinner. Web view state
 * is read and driven through webViewUrl and callWebBridge on the activity.
 */
package com.beltetro.services

import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.beltetro.BackendRule
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.home.callWebBridge
import com.beltetro.home.closePromotions
import com.beltetro.home.openDrawerEntry
import com.beltetro.home.waitForNodeWithText
import com.beltetro.home.webViewUrl
import com.beltetro.logIn
import com.beltetro.screenText
import com.beltetro.waitFor
import com.beltetro.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 16, 28, 29: the Services menu and the household and pet registration web views. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class ServicesMenuTest {

    /**
     * The backend is the outer rule, so it starts before the activity and stops after it.
     */
    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    private fun openServices(username: String) {
        app.logIn(username)
        app.closePromotions()
        app.openDrawerEntry("Services")
        waitForMenu()
    }

    /**
     * The Gate Pass tile being present stands for the whole menu being shown.
     */
    private fun isOnServicesMenu() = app.onAllNodes(hasContentDescription("Gate Pass icon")).fetchSemanticsNodes().isNotEmpty()

    /**
     * Waits until the menu has loaded its user and the forms call: it shows its tiles, then a
     * spinner while the call runs, then the tiles again; they must stay for 2 s.
     */
    private fun waitForMenu() {
        // MAX_VALUE means the tiles have not been seen yet.
        var since = Long.MAX_VALUE
        app.waitFor(30_000) {
            // Any moment without the tiles resets the timer, so the 2 s count starts over after
            // the spinner.
            if (!isOnServicesMenu()) since = Long.MAX_VALUE
            else if (since == Long.MAX_VALUE) since = System.currentTimeMillis()
            // Before the first sighting, now minus MAX_VALUE is negative, so the wait continues.
            System.currentTimeMillis() - since >= 2_000
        }
    }

    /**
     * Going through the dispatcher on the UI thread runs the screens' own back handlers.
     */
    private fun back() = app.runOnUiThread { app.activity.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun registrationWebViewsLoadTheUrlBuiltForTheUser() {
        openServices("juandelacruz")
        // The userId parameter is the user's e-mail after encryption by the backend.
        val userId = backendRule.backend.encrypt("juan.delacruz@example.com")

        app.onNodeWithContentDescription("Household Registration icon").performClick()
        app.waitFor { app.activity.webViewUrl() != null }
        val household = Uri.parse(app.activity.webViewUrl())
        // The query is dropped before comparing; it holds the userId checked next.
        assertEquals("https://portal.example/community-residency/household-information", household.toString().substringBefore('?'))
        assertEquals(userId, household.getQueryParameter("userId"))
        // back asks the page to confirm saving the draft; the page, once inside its form, lets it leave
        back()
        // Back first runs the page's confirmSaveDraft script instead of leaving the web view.
        app.waitFor { app.activity.webViewUrl() == "javascript:window.jsBridge.confirmSaveDraft()" }
        // Answering true from inside the forms lets the app return to the menu.
        app.activity.callWebBridge("onFromInsideForms", "true")
        waitForMenu()

        app.onNodeWithContentDescription("Pet Registration icon").performClick()
        // This waits for the pet page in particular, because webViewUrl can still hold the
        // household or script URL.
        app.waitFor { app.activity.webViewUrl()?.contains("pet-ownership") == true }
        val pet = Uri.parse(app.activity.webViewUrl())
        assertEquals("https://portal.example/community-residency/pet-ownership", pet.toString().substringBefore('?'))
        assertEquals(userId, pet.getQueryParameter("userId"))
    }

    @Test
    fun tilesOpenTheirDestinations() {
        openServices("juandelacruz")
        val destinations = mapOf(
            "Rideshare icon" to "Where are you headed?",
            "Gate Pass icon" to "Search gate pass...",
            "Work Permit icon" to "Search work permit...",
            "Visitor icon" to "Expected Visits",
        )
        // Each tile is opened, its screen is confirmed by a text only that screen shows, and then
        // back returns to the menu.
        for ((tile, shows) in destinations) {
            app.onNodeWithContentDescription(tile).performClick()
            app.waitFor { !isOnServicesMenu() && app.screenText().contains(shows) }
            back()
            waitForMenu()
        }
    }

    @Test
    fun userWithoutServicesOrPhotoGetsNeitherRegistrationNorRideShare() {
        openServices("mariaclara")
        app.onNodeWithContentDescription("Household Registration icon").performClick()
        app.onNodeWithContentDescription("Pet Registration icon").performClick()
        // A condition that is already true just lets pending work run once before the checks.
        app.waitFor { true }
        // Neither registration tile loads a web view for this user.
        assertEquals(null, app.activity.webViewUrl())
        assertFalse(app.screenText().contains("Mandatory Fields"))

        app.onNodeWithContentDescription("Rideshare icon").performClick()
        // Without a profile photo, Rideshare shows a prompt instead of opening, and CANCEL returns
        // to the menu.
        app.waitForNodeWithText("Please upload profile picture to be able to access Rideshare")
        app.onNodeWithText("CANCEL").performClick()
        app.waitFor { app.onAllNodes(hasText("Please upload profile picture to be able to access Rideshare")).fetchSemanticsNodes().isEmpty() }
        assertTrue(isOnServicesMenu())
    }
}
