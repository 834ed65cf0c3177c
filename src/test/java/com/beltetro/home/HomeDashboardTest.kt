/*
 * Checks the home screen and the drawer of the real activity against the backend BackendRule
 * serves. It covers the promotions pager, the announcement feed with its paging and search, the
 * notification badge, and the incomplete-profile banner that opens the residence form in a web
 * view. It also covers the drawer's user card, the dial and mail intents of Resident Care, and the
 * Community web page with its back-button exchange through the web bridge. The compose rule
 * launches MainActivity for every test, so each test first logs in and then closes or reads the
 * promotions; the expected texts come from the backend's seed data.
 */
package com.beltetro.home

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.beltetro.BackendRule
import com.beltetro.features.main.presentation.MainActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 9, 14 and 15: the home dashboard, the drawer, Resident Care and the community web view. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class HomeDashboardTest {

    private val backendRule = BackendRule()
    /**
     * This rule launches MainActivity itself, so the tests reach it through app.activity for web
     * view URLs, started intents and the back dispatcher.
     */
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    @Test
    fun homeShowsPromotionsFeedBadgeAndOpensTheResidenceForm() {
        app.logIn()
        // the two running promotions (the expired one is left out)
        app.waitForNodeWithText("1 of 2", 30_000)
        app.closePromotions()

        app.waitForText("Water Interruption Advisory")
        // several announcements of the user's property; the twelfth comes with the second page
        app.waitFor {
            // performScrollToNode throws while the announcement is not yet in the list, so the
            // wait keeps retrying until the page that holds it has loaded.
            runCatching { app.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Clubhouse Booking Rules")) }.isSuccess
        }
        // An announcement of another property never shows, even after paging.
        assertFalse(app.screenText().contains("Harborview Gate Repairs"))

        // the badge counts the unread notifications the server holds for the user
        val unread = backendRule.backend.collection("notifications")
            .count { it.get("username").asString == "juandelacruz" && !it.get("is_read").asBoolean }
        app.waitFor { app.screenText().contains("[NOTIFICATIONS]\n$unread\n") }

        // the residence form is at 60%: the banner asks to complete it and opens the form's URL
        app.onNodeWithText("You have an Incomplete Profile", useUnmergedTree = true).performClick()
        app.waitForNodeWithText("Complete your residence form now?")
        app.onNodeWithText("Yes").performClick()
        app.waitFor { app.activity.webViewUrl() != null }
        val form = Uri.parse(app.activity.webViewUrl())
        // Only the part before the query string is compared; the unit and property code parameters
        // must match the user's unit A-1201 in PRP001.
        assertEquals("${backendRule.backend.url}/community-residency/forms", form.toString().substringBefore('?'))
        assertEquals("A-1201", form.getQueryParameter("unit"))
        assertEquals("PRP001", form.getQueryParameter("property_code"))
    }

    @Test
    fun searchMatchesSomeAnnouncementsAndThenNone() {
        app.logIn()
        app.closePromotions()
        app.waitForText("Elevator Maintenance")
        // The semantics action sets the whole text at once instead of typing it, so the list
        // searches for water in one step.
        app.onNode(hasSetTextAction() and hasText("Search announcements")).performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString("water")) }
        app.waitFor { !app.screenText().contains("Elevator Maintenance") && app.screenText().contains("Water Tank Cleaning") }
        assertTrue(app.screenText().contains("Water Interruption Advisory"))
        assertFalse(app.screenText().contains("Pool Reopening"))

        // The field now shows water, so it is found by that text; zzz matches no announcement.
        app.onNode(hasSetTextAction() and hasText("water")).performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString("zzz")) }
        app.waitForText("No results found")
        assertFalse(app.screenText().contains("Water Tank Cleaning"))
    }

    @Test
    fun drawerShowsTheUserAndResidentCareOpensTheDialerAndMail() {
        app.logIn()
        app.closePromotions()
        app.onNodeWithContentDescription("Hamburger menu icon").performClick()
        app.waitForText("Juan Dela Cruz")
        assertTrue(app.screenText().contains("juan.delacruz@example.com\nResident Owner"))

        app.openDrawerEntry("Resident Care")
        app.waitForText("Contact Numbers")
        app.onNodeWithContentDescription("Contact icon").performClick()
        app.waitForText("customercare@residents.example")

        app.onNodeWithText("5550 - 0101").performClick()
        // nextStartedActivity takes the latest started intent off Robolectric's queue, so each one
        // is read right after its click.
        val dial = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number goes into the tel: URI exactly as it is shown, spaces and dash included.
        assertEquals("tel:5550 - 0101", dial.data.toString())

        app.onNodeWithText("customercare@residents.example").performClick()
        val chooser = shadowOf(app.activity).nextStartedActivity
        // Mail opens through a chooser that wraps a SENDTO intent with a bare mailto: URI; the
        // address travels in EXTRA_EMAIL.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.data.toString())
        assertEquals(listOf("customercare@residents.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

        // on a device without a dialer, tapping a number does nothing
        shadowOf(app.activity.application).checkActivities(true)
        app.onNodeWithText("5550 - 0102").performClick()
        assertTrue(app.screenText().contains("Contact Numbers"))
    }

    @Test
    fun drawerCommunityLoadsThePortalForTheUserAndBackAsksToSaveTheDraft() {
        app.logIn()
        app.closePromotions()
        app.openDrawerEntry("Community")
        app.waitFor { app.activity.webViewUrl() != null }
        val page = Uri.parse(app.activity.webViewUrl())
        assertEquals("https://portal.example/community/PRP001", page.toString().substringBefore('?'))
        // The user is identified by the encrypted email, so the backend encrypts the same address
        // to compare.
        assertEquals(backendRule.backend.encrypt("juan.delacruz@example.com"), page.getQueryParameter("userId"))

        // once the page says it is off its form, back asks it to confirm saving the draft
        app.activity.callWebBridge("onFromInsideForms", "false")
        app.runOnUiThread { app.activity.onBackPressedDispatcher.onBackPressed() }
        // The app asks the page to confirm by loading a javascript: URL into the web view, which
        // webViewUrl then reports.
        app.waitFor { app.activity.webViewUrl() == "javascript:window.jsBridge.confirmSaveDraft()" }
        // With true reported, back leaves the web view for home instead of calling into the page.
        app.activity.callWebBridge("onFromInsideForms", "true")
        app.runOnUiThread { app.activity.onBackPressedDispatcher.onBackPressed() }
        // back on home, the promotions closed earlier today stay closed
        app.waitFor { app.onAllNodes(hasText("Search announcements")).fetchSemanticsNodes().isNotEmpty() }
        // No close icon means the promotions dialog did not open again.
        assertTrue(app.onAllNodes(hasContentDescription("Close icon")).fetchSemanticsNodes().isEmpty())
    }
}
