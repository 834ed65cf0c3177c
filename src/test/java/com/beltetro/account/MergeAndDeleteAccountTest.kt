/*
 * Tests account merging and deletion through the profile menu against the Backend. A merge needs
 * the other account's e-mail, its verification code read from the Backend and a toggle switched
 * on. It removes that account, gives the seed user a second unit and ends at the login screen,
 * after which home shows a one-time notice. A deletion request sets a flag on the stored user, and
 * Profile's cancel entry clears it again.
 */
package com.beltetro.account

import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.beltetro.BackendRule
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.logIn
import com.beltetro.login.PHONE
import com.beltetro.screenText
import com.beltetro.login.isLogin
import com.beltetro.waitForText
import com.beltetro.login.waitForHome
import com.beltetro.waitFor
import com.beltetro.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Profile → Merge Account and Profile → Delete Account. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class MergeAndDeleteAccountTest {

    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    /**
     * The user is looked up again on every access, so asserts see the Backend's current data.
     */
    private val seedUser get() = backendRule.backend.users.first { it.get("id").asInt == 1 }
    private val otherEmail = "maria.clara@example.com"

    @Test
    fun otherAccountIsMergedAndHomeTellsOfItOnce() {
        app.openProfileMenuEntry("Merge Account")
        app.waitForText("Email Address")
        app.typeInto(0, otherEmail)
        app.onNodeWithText("PROCEED").performClick()
        app.waitForText("Verify its you")
        // The code is keyed by the other account's e-mail and the MERGE_ACCOUNT purpose.
        app.typeInto(0, backendRule.backend.codes.getValue("$otherEmail|MERGE_ACCOUNT"))
        app.waitForText("Account Details")
        assertTrue(app.screenText().contains("mariaclara"))
        // onNode fails unless exactly one toggleable node exists. It must be on before PROCEED is
        // tapped.
        app.tap(app.onNode(isToggleable()))
        app.onNode(isToggleable()).assertIsOn()
        app.tap(app.onNodeWithText("PROCEED"))
        app.waitForText("Account Merge Requested")
        // The other account is gone from the Backend, and the seed user now holds two units
        // instead of one.
        assertNull(backendRule.backend.userByEmail(otherEmail))
        assertEquals(2, seedUser.getAsJsonArray("property_units").size())
        app.onNodeWithText("DONE").performClick()
        app.waitFor { app.isLogin() }

        // The merge notice appears on the first login after the merge, and DONE dismisses it.
        app.logIn()
        app.waitForText("Account Merge Successful")
        app.onNodeWithText("DONE").performClick()
        app.waitForHome()
        assertTrue(!app.screenText().contains("Account Merge Successful"))
        // the home remembers that it told: back from Profile, no second dialog
        app.onNodeWithContentDescription("Circle profile icon").performClick()
        app.waitForText("[More menu icon]")
        // Back from Profile returns home, which the hamburger icon marks, and the notice must not
        // appear again.
        app.runOnUiThread { app.activity.onBackPressedDispatcher.onBackPressed() }
        app.waitForText("[Hamburger menu icon]")
        assertTrue(!app.screenText().contains("Account Merge Successful"))
    }

    @Test
    fun unknownEmailsAndWrongCodesAreRefused() {
        app.openProfileMenuEntry("Merge Account")
        app.waitForText("Email Address")
        app.typeInto(0, "nobody@example.com")
        app.onNodeWithText("PROCEED").performClick()
        app.waitForText("Email address is not registered")

        app.typeInto(0, otherEmail)
        app.tap(app.onNodeWithText("PROCEED"))
        app.waitForText("Verify its you")
        val code = backendRule.backend.codes.getValue("$otherEmail|MERGE_ACCOUNT")
        // Picks a six-digit code that always differs from the issued one.
        app.typeInto(0, if (code == "111111") "222222" else "111111")
        app.waitForText("Invalid verification code")
        assertTrue(app.screenText().contains("Verify its you"))
        // Nothing was merged, so the seed user still holds only its one unit.
        assertEquals(1, seedUser.getAsJsonArray("property_units").size())
    }

    @Test
    fun deletionIsRequestedThenCancelledBackToProfile() {
        app.openProfileMenuEntry("Delete Account")
        app.waitForText("Are you sure you want to delete your account?")
        app.onNodeWithText("YES, DELETE").performClick()
        app.waitForText("Your account will be deleted within the next 24 hours")
        // The request is stored as a flag on the user in the Backend.
        assertEquals(true, seedUser.get("has_deactivation_request").asBoolean)
        // Profile now offers to cancel the request, which leads back to Profile
        app.runOnUiThread { app.activity.onBackPressedDispatcher.onBackPressed() }
        app.waitForText("[More menu icon]")
        app.onNodeWithContentDescription("More menu icon").performClick()
        app.waitForText("Cancel Delete Account")
        app.onNodeWithText("Cancel Delete Account").performClick()
        app.waitForText("CANCEL ACCOUNT DELETION")
        app.onNodeWithText("CANCEL ACCOUNT DELETION").performClick()
        // Waits until the cancel dialog has closed and Profile's menu icon is back, then checks
        // that the flag was cleared.
        app.waitFor { !app.screenText().contains("CANCEL ACCOUNT DELETION") && app.screenText().contains("[More menu icon]") }
        assertEquals(false, seedUser.get("has_deactivation_request").asBoolean)
    }
}
