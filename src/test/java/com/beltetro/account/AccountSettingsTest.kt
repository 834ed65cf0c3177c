/*
 * Drives the Update Profile screens end to end against the in-process Backend. Helpers log in,
 * open the profile menu, fill text fields by their position and tap buttons. Assertions read both
 * the screen text and the user stored in the Backend. A successful change ends on the login
 * screen, so the tests that log in again prove the new credential works.
 */
package com.beltetro.account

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
import com.beltetro.screenText
import com.beltetro.login.isLogin
import com.beltetro.login.settle
import com.beltetro.waitForText
import com.beltetro.login.waitForHome
import com.beltetro.waitFor
import com.beltetro.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.str

/** Logs in, opens Profile and its menu, and taps the entry. */
fun ComposeTestRule.openProfileMenuEntry(entry: String) {
    // Each step waits for the next screen's text before it clicks, because navigation and loading
    // move only as waitFor advances the app's clocks.
    logIn()
    waitForHome()
    onNodeWithContentDescription("Circle profile icon").performClick()
    waitForText("[More menu icon]")
    onNodeWithContentDescription("More menu icon").performClick()
    waitForText(entry)
    onNodeWithText(entry).performClick()
}

/** Types the value into the screen's index-th text field, replacing what it held. */
fun ComposeTestRule.typeInto(index: Int, value: String) {
    // Fields are indexed in layout order among the nodes that have a set-text action, so index 0
    // is the first editable field. Clearing the field first makes the value replace its text
    // instead of being appended to it.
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

    /**
     * The user is looked up again on every access from the Backend's live list, so asserts see the
     * changes the app's requests made; id 1 is the seed user.
     */
    private val seedUser get() = backendRule.backend.users.first { it.get("id").asInt == 1 }

    private fun open(entry: String, title: String) {
        // Every entry is reached through Update Profile. Waiting for the e-mail entry's text
        // confirms that the menu has loaded before the chosen entry is clicked.
        app.openProfileMenuEntry("Update Profile")
        app.waitForText("Change Email Address")
        app.onNodeWithText(entry).performClick()
        app.waitForText(title)
    }

    /** Types [values] into the screen's text fields in order, taps [button] and waits for [answer] when given. */
    private fun submit(button: String, vararg values: String, answer: String? = null) {
        // Values fill fields 0, 1, 2 and so on in order. For the password form, that order is
        // current, new and confirm.
        values.forEachIndexed { index, value -> app.typeInto(index, value) }
        // tap lets the screen settle before the click, so the button acts on the values just
        // typed.
        app.tap(app.onNodeWithText(button))
        if (answer != null) app.waitForText(answer)
    }

    /** The change is stored as [value] under [key]; DONE then leads to the login screen. */
    private fun saved(key: String, value: String) {
        // Reads the copy stored in the Backend rather than the UI, so it proves the request
        // reached the server.
        assertEquals(value, seedUser.str(key))
        app.onNodeWithText("DONE").performClick()
        app.waitFor { app.isLogin() }
    }

    @Test
    fun newUsernameIsSavedAndLogsInAfterLogout() {
        open("Change Username", "CHANGE USERNAME")
        submit("CHANGE USERNAME", "juan.cruz_2025", answer = "Username Update Successful")
        saved("username", "juan.cruz_2025")

        // Logging in with the new username shows the server now accepts it as a credential.
        app.logIn(username = "juan.cruz_2025")
        app.waitForHome()
    }

    /** Logged out by the change, Back on the login screen leaves the app, not back to the form. */
    @Test
    fun backFromTheLoginAfterAUsernameChangeLeavesTheApp() {
        open("Change Username", "CHANGE USERNAME")
        submit("CHANGE USERNAME", "juan.cruz_2025", answer = "Username Update Successful")
        saved("username", "juan.cruz_2025")

        // Back is dispatched on the UI thread. isFinishing being true shows that Back closed the
        // activity instead of returning to the form.
        app.runOnUiThread { app.activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue(app.activity.isFinishing)
    }

    @Test
    fun badAndTakenUsernamesAreRefused() {
        open("Change Username", "CHANGE USERNAME")
        val cases = listOf(
            "juan5" to "Username should have a minimum length of 6 characters",
            "juandelacruz12345" to "Username cannot exceed 16 characters.",
            "juan#delacruz" to "Username is invalid. Must not have any of the following (@, #, \$, %, etc.)",
        )
        // Each case retypes field 0 and waits for its own message before the next case runs.
        for ((username, message) in cases) submit("CHANGE USERNAME", username, answer = message)
        // another account holds it: the server says so and nothing changes
        submit("CHANGE USERNAME", "MariaClara", answer = "Username is already taken")
        // A taken name leaves the stored username unchanged, and no success dialog appears.
        assertEquals(SEED_USERNAME, seedUser.str("username"))
        assertTrue(!app.screenText().contains("Username Update Successful"))
    }

    @Test
    fun newPasswordIsSavedAndLogsInAfterLogout() {
        open("Change Password", "Current Password")
        submit("Proceed", SEED_PASSWORD, "Renewed#2025", "Renewed#2025", answer = "Password Update Successful")
        saved("password", "Renewed#2025")

        app.logIn(password = "Renewed#2025")
        app.waitForHome()
    }

    @Test
    fun wrongCurrentAndMismatchedPasswordsAreRefused() {
        open("Change Password", "Current Password")
        // A wrong current password combined with mismatched new ones is expected to show both
        // errors from a single submit.
        submit("Proceed", "Wrong#2024", "Renewed#2025", "Renewed#2026", answer = "Old password didn't match")
        app.waitForText("Password and Confirm Password do not match")
        // Only field 0 is retyped, with the right current password. After settling, the mismatch
        // error must remain, the old-password error must be gone and the stored password must be
        // unchanged.
        submit("Proceed", SEED_PASSWORD)
        app.settle(1500)
        assertTrue(app.screenText().contains("Password and Confirm Password do not match"))
        assertTrue(!app.screenText().contains("Old password didn't match"))
        assertEquals(SEED_PASSWORD, seedUser.str("password"))
    }

    @Test
    fun newEmailIsVerifiedWithItsCodeAndSaved() {
        open("Change Email Address", "New Email Address")
        // The input is mixed case. The Backend keys the code by the lowercased address and stores
        // the lowercased e-mail, as the following lines check.
        submit("PROCEED", "Juan.Cruz@Example.com", answer = "Verify its you")
        // The Backend records each issued code under "address|PURPOSE", so the test reads it from
        // there.
        val code = backendRule.backend.codes["juan.cruz@example.com|CHANGE_EMAIL"]
        assertNotNull(code)
        // Typing the code is enough to submit it; no button is tapped.
        app.typeInto(0, code!!)
        app.waitForText("Email Update Successful")
        saved("email", "juan.cruz@example.com")
    }

    @Test
    fun takenEmailsAndWrongCodesAreRefused() {
        open("Change Email Address", "New Email Address")
        // the other account's e-mail is taken
        submit("PROCEED", "maria.clara@example.com", answer = "Email address is already in use")

        submit("PROCEED", "juan.cruz@example.com", answer = "Verify its you")
        val code = backendRule.backend.codes.getValue("juan.cruz@example.com|CHANGE_EMAIL")
        // Picks a six-digit code that always differs from the issued one.
        app.typeInto(0, if (code == "111111") "222222" else "111111")
        app.waitForText("Invalid verification code")
        // A wrong code leaves the stored e-mail unchanged and keeps the verify screen open.
        assertEquals(SEED_EMAIL, seedUser.str("email"))
        assertTrue(app.screenText().contains("Verify its you"))
    }
}
