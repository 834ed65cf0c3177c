/*
 * Drives the forgot-password flow on a phone-sized screen against the backend held by BackendRule.
 * Each test opens the screen through openForgotPassword, then fills the e-mail, code and password
 * fields through the helpers, reading the code the backend recorded under codeKey instead of from
 * any e-mail. The success test checks that the stored password changes and that logging in with it
 * reaches home. The refusal test checks four cases: an empty or unregistered e-mail stores no
 * code, a wrong code keeps the code step, and a short or mismatched password leaves the stored
 * password at its seed value.
 */
package com.beltetro.credentials

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.beltetro.BackendRule
import com.beltetro.SEED_PASSWORD
import com.beltetro.SEED_USERNAME
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.logIn
import com.beltetro.networkCallbackCount
import com.beltetro.login.PHONE
import com.beltetro.login.SEED_EMAIL
import com.beltetro.screenText
import com.beltetro.login.dismissSnackbar
import com.beltetro.login.idle
import com.beltetro.login.isLogin
import com.beltetro.login.settle
import com.beltetro.waitForText
import com.beltetro.login.waitForHome
import com.beltetro.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.str

/** Forgot password from the login screen: a code to the e-mail, then a new password. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class ForgotPasswordTest {

    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    /**
     * RuleChain makes backendRule the outer rule, so its setup runs before the activity launches
     * and its teardown after the activity closes.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    /**
     * The key under which the backend's codes map holds the reset code for the seed e-mail;
     * getValue on it throws if no code was issued.
     */
    private val codeKey = "$SEED_EMAIL|RESET_PASSWORD"

    private fun openForgotPassword() {
        // Waits for the login screen and at least one network callback, then records the count so
        // the later wait can tell a new callback from the earlier ones.
        app.waitFor { app.isLogin() && networkCallbackCount() > 0 }
        val callbacks = networkCallbackCount()
        app.onNodeWithText("Forgot Password?").performClick()
        app.waitForText("Request Password")
        // the screen sends only once it has heard of a network, as a device tells it at once
        app.waitFor { networkCallbackCount() > callbacks }
        app.idle(500)
    }

    private fun requestCodeFor(email: String) {
        // The field is cleared first so that a second call replaces its text instead of appending
        // to it, as happens in the refusal test after the malformed address was typed.
        app.onNode(hasSetTextAction()).performTextClearance()
        app.onNode(hasSetTextAction()).performTextInput(email)
        app.onNodeWithText("Request Password").performClick()
    }

    private fun submitCode(code: String) {
        app.onNode(hasSetTextAction()).performTextClearance()
        app.onNode(hasSetTextAction()).performTextInput(code)
        app.onNodeWithText("Submit Code").performClick()
    }

    private fun enterPasswords(password: String, confirmation: String) {
        // Relies on the first two PasswordTextField nodes being, in order, the new password and
        // its confirmation.
        val fields = app.onAllNodesWithTag("PasswordTextField")
        fields[0].performTextClearance()
        fields[0].performTextInput(password)
        fields[1].performTextClearance()
        fields[1].performTextInput(confirmation)
    }

    @Test
    fun resetsThePasswordWithTheEmailedCodeAndLogsInWithIt() {
        openForgotPassword()
        requestCodeFor(SEED_EMAIL)
        app.waitForText("Submit Code")
        // The code is read from the backend's record for codeKey, which the request above must
        // have created; otherwise getValue throws.
        submitCode(backendRule.backend.codes.getValue(codeKey))
        app.waitForText("New Password")
        enterPasswords("Renewed#2025", "Renewed#2025")
        app.onNodeWithText("SUBMIT").performClick()
        app.waitFor { app.isLogin() }
        // The backend's stored password must now be the new one, and the login below proves the
        // app accepts it end to end.
        assertEquals("Renewed#2025", backendRule.backend.userByUsername(SEED_USERNAME)!!.str("password"))

        app.logIn(password = "Renewed#2025")
        app.waitForHome()
    }

    @Test
    fun badEmailsCodesAndPasswordsAreRefused() {
        openForgotPassword()
        // empty e-mail: nothing is sent
        app.onNodeWithText("Request Password").performClick()
        app.waitForText("Please enter your email")
        app.dismissSnackbar()
        // malformed e-mail: the field says so, and the server knows no such address
        app.onNode(hasSetTextAction()).performTextInput("juan.delacruz@")
        app.waitForText("Please enter a valid email address with this format: name@example.com")
        app.onNodeWithText("Request Password").performClick()
        app.waitForText("Email address is not registered")
        app.dismissSnackbar()
        // Neither the empty nor the unregistered address may have produced a code, so the codes
        // map must still be empty here.
        assertTrue(backendRule.backend.codes.isEmpty())

        // a wrong code keeps the user on the code step
        requestCodeFor(SEED_EMAIL)
        app.waitForText("Submit Code")
        // A fixed code the test treats as wrong; the check after it requires the code step to stay
        // on screen.
        submitCode("000000")
        app.waitForText("Invalid verification code")
        assertTrue(app.screenText().contains("Submit Code"))
        app.dismissSnackbar()

        // The genuine code from the same request is still accepted after the wrong attempt.
        submitCode(backendRule.backend.codes.getValue(codeKey))
        app.waitForText("New Password")
        // too short, then not matching: the change is not sent
        enterPasswords("Short#1", "Short#1")
        app.waitForText("Password should have a minimum length of 8 characters")
        enterPasswords("Renewed#2025", "Renewed#2026")
        app.waitForText("Password did not match")
        // SUBMIT is pressed with mismatched passwords; after settling, the New Password step must
        // remain and the stored password must still equal SEED_PASSWORD.
        app.onNodeWithText("SUBMIT").performClick()
        app.settle(1500)
        assertTrue(app.screenText().contains("New Password"))
        assertEquals(SEED_PASSWORD, backendRule.backend.userByUsername(SEED_USERNAME)!!.str("password"))
    }
}
