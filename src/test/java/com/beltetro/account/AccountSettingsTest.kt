package com.beltetro.account

import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.beltetro.BackendRule
import com.beltetro.SEED_PASSWORD
import com.beltetro.SEED_USERNAME
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.logIn
import com.beltetro.login.PHONE
import com.beltetro.login.SEED_EMAIL
import com.beltetro.login.allText
import com.beltetro.login.isLogin
import com.beltetro.login.settle
import com.beltetro.login.waitForAny
import com.beltetro.login.waitForHome
import com.beltetro.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import standin.str

/** Logs in, opens Profile and its menu, and taps the entry. */
fun ComposeTestRule.openProfileMenuEntry(entry: String) {
    logIn()
    waitForHome()
    onNodeWithContentDescription("Circle profile icon").performClick()
    waitForAny("[More menu icon]")
    onNodeWithContentDescription("More menu icon").performClick()
    waitForAny(entry)
    onNodeWithText(entry).performClick()
}

/** Lets the screen settle (state collected, transitions run), then taps the node. */
fun ComposeTestRule.tap(node: SemanticsNodeInteraction) {
    repeat(5) {
        waitForIdle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
    mainClock.advanceTimeBy(400)
    node.performClick()
}

/** Types the value into the screen's index-th text field, replacing what it held. */
fun ComposeTestRule.typeInto(index: Int, value: String) {
    val field = onAllNodes(hasSetTextAction())[index]
    field.performTextClearance()
    field.performTextInput(value)
}

/** Profile → Update Profile: change username, e-mail and password. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class AccountSettingsTest {

    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    private val seedUser get() = backendRule.backend.users.first { it.get("id").asInt == 1 }

    private fun open(entry: String, title: String) {
        app.openProfileMenuEntry("Update Profile")
        app.waitForAny("Change Email Address")
        app.onNodeWithText(entry).performClick()
        app.waitForAny(title)
    }

    @Test
    fun newUsernameIsSavedAndLogsInAfterLogout() {
        open("Change Username", "CHANGE USERNAME")
        app.typeInto(0, "juan.cruz_2025")
        app.onNodeWithText("CHANGE USERNAME").performClick()
        app.waitForAny("Username Update Successful")
        assertEquals("juan.cruz_2025", seedUser.str("username"))
        app.onNodeWithText("DONE").performClick()
        app.waitFor { app.isLogin() }

        app.logIn(username = "juan.cruz_2025")
        app.waitForHome()
    }

    @Test
    fun badAndTakenUsernamesAreRefused() {
        open("Change Username", "CHANGE USERNAME")
        val cases = listOf(
            "juan5" to "Username should have a minimum length of 6 characters",
            "juandelacruz12345" to "Username cannot exceed 16 characters.",
            "juan#delacruz" to "Username is invalid. Must not have any of the following (@, #, \$, %, etc.)",
        )
        for ((username, message) in cases) {
            app.typeInto(0, username)
            app.onNodeWithText("CHANGE USERNAME").performClick()
            app.waitForAny(message)
        }
        // another account holds it: the server says so and nothing changes
        app.typeInto(0, "MariaClara")
        app.onNodeWithText("CHANGE USERNAME").performClick()
        app.waitForAny("Username is already taken")
        assertEquals(SEED_USERNAME, seedUser.str("username"))
        assertTrue(!app.allText().contains("Username Update Successful"))
    }

    @Test
    fun newPasswordIsSavedAndLogsInAfterLogout() {
        open("Change Password", "Current Password")
        app.typeInto(0, SEED_PASSWORD)
        app.typeInto(1, "Renewed#2025")
        app.typeInto(2, "Renewed#2025")
        app.onNodeWithText("Proceed", ignoreCase = true).performClick()
        app.waitForAny("Password Update Successful")
        assertEquals("Renewed#2025", seedUser.str("password"))
        app.onNodeWithText("DONE").performClick()
        app.waitFor { app.isLogin() }

        app.logIn(password = "Renewed#2025")
        app.waitForHome()
    }

    @Test
    fun wrongCurrentAndMismatchedPasswordsAreRefused() {
        open("Change Password", "Current Password")
        app.typeInto(0, "Wrong#2024")
        app.typeInto(1, "Renewed#2025")
        app.typeInto(2, "Renewed#2026")
        app.onNodeWithText("Proceed", ignoreCase = true).performClick()
        app.waitForAny("Old password didn't match")
        app.waitForAny("Password and Confirm Password do not match")
        app.typeInto(0, SEED_PASSWORD)
        app.onNodeWithText("Proceed", ignoreCase = true).performClick()
        app.settle(1500)
        assertTrue(app.allText().contains("Password and Confirm Password do not match"))
        assertTrue(!app.allText().contains("Old password didn't match"))
        assertEquals(SEED_PASSWORD, seedUser.str("password"))
    }

    @Test
    fun newEmailIsVerifiedWithItsCodeAndSaved() {
        open("Change Email Address", "New Email Address")
        app.typeInto(0, "Juan.Cruz@Example.com")
        app.onNodeWithText("PROCEED").performClick()
        app.waitForAny("Verify its you")
        val code = backendRule.backend.codes["juan.cruz@example.com|CHANGE_EMAIL"]
        assertNotNull(code)
        app.typeInto(0, code!!)
        app.waitForAny("Email Update Successful")
        assertEquals("juan.cruz@example.com", seedUser.str("email"))
        app.onNodeWithText("DONE").performClick()
        app.waitFor { app.isLogin() }
    }

    @Test
    fun takenEmailsAndWrongCodesAreRefused() {
        open("Change Email Address", "New Email Address")
        // the other account's e-mail is taken
        app.typeInto(0, "maria.clara@example.com")
        app.onNodeWithText("PROCEED").performClick()
        app.waitForAny("Email address is already in use")

        app.typeInto(0, "juan.cruz@example.com")
        app.onNodeWithText("PROCEED").performClick()
        app.waitForAny("Verify its you")
        val code = backendRule.backend.codes.getValue("juan.cruz@example.com|CHANGE_EMAIL")
        app.typeInto(0, if (code == "111111") "222222" else "111111")
        app.waitForAny("Invalid verification code")
        assertEquals(SEED_EMAIL, seedUser.str("email"))
        assertTrue(app.allText().contains("Verify its you"))
    }
}
