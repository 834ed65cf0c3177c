package com.beltetro.credentials

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.beltetro.BackendRule
import com.beltetro.SEED_USERNAME
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.logIn
import com.beltetro.login.PHONE
import com.beltetro.login.SEED_EMAIL
import com.beltetro.login.advance
import com.beltetro.screenText
import com.beltetro.login.dismissSnackbar
import com.beltetro.login.isLogin
import com.beltetro.waitForText
import com.beltetro.login.waitForHome
import com.beltetro.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

private val hasAnyDescription = SemanticsMatcher.keyIsDefined(SemanticsProperties.ContentDescription)

/** A user whose PIN is blocked logs in and unblocks it with a code sent to the e-mail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class UnblockPinTest {

    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    private val codeKey = "$SEED_EMAIL|UNBLOCK_PIN"
    private val user get() = backendRule.backend.userByUsername(SEED_USERNAME)!!

    /** Logs the blocked seed user in and returns the code the stand-in e-mailed on the Unblock PIN screen. */
    private fun logInBlocked(): String {
        user.addProperty("is_blocked", true)
        app.logIn()
        app.waitForText("Your account is blocked.")
        app.waitFor { backendRule.backend.codes[codeKey] != null }
        return backendRule.backend.codes.getValue(codeKey)
    }

    /** The masked slots of the pad that hold a digit. */
    private fun stars() = app.screenText().lines().count { it == "*" }

    /**
     * Taps a key of the pad as a user does: the pad's lower rows lie below the visible part of the
     * screen's scrolling column, so the key is scrolled into view first.
     */
    private fun tap(key: String) {
        app.onAllNodes(hasText(key) and hasClickAction() and !hasAnyDescription)[0].performScrollTo().performClick()
    }

    /** Taps the code, each key once its predecessor shows in the slots (the last one sends it at once). */
    private fun enterCode(code: String) {
        code.forEachIndexed { index, key ->
            tap(key.toString())
            if (index < code.lastIndex) app.waitFor { stars() == index + 1 }
        }
    }

    @Test
    fun blockedUserUnblocksWithTheEmailedCodeAndGoesHome() {
        val code = logInBlocked()
        enterCode(code)
        app.waitForText("Success Unblock Account")
        assertEquals(false, user.get("is_blocked").asBoolean)
        app.onNodeWithText("DONE").performClick()
        app.waitForHome()
    }

    @Test
    fun wrongCodesResendTimerAndAttemptLimit() {
        val code = logInBlocked()
        val wrong = if (code == "1111") "2222" else "1111"
        // three wrong codes are refused with the server's message
        repeat(3) {
            enterCode(wrong)
            app.waitForText("Invalid code. Please try again.")
            app.dismissSnackbar()
            app.waitFor { !app.screenText().contains("Invalid code.") }
            tap("Clear")
            app.waitFor { stars() == 0 }
        }
        // the resend is closed for two minutes
        val resend = app.onNodeWithText("RESEND CODE").performScrollTo()
        resend.assertIsNotEnabled()
        val left = Regex("Please wait for (\\d):(\\d\\d)").find(app.screenText())!!.groupValues
        app.advance((left[1].toLong() * 60 + left[2].toLong() - 1) * 1000)
        app.waitForText("Please wait for 0:01 before you resend")
        resend.assertIsNotEnabled()
        app.advance(1000)
        app.waitForText("Please wait for 0:00 before you resend")
        resend.assertIsEnabled()
        backendRule.backend.codes.remove(codeKey)
        resend.performClick()
        app.waitFor { backendRule.backend.codes[codeKey] != null }
        app.waitForText("Please wait for 2:00 before you resend")
        resend.assertIsNotEnabled()
        // a fourth wrong code ends on the login screen, still blocked
        enterCode(if (backendRule.backend.codes[codeKey] == wrong) "3333" else wrong)
        app.waitFor { app.isLogin() }
        assertEquals(true, user.get("is_blocked").asBoolean)
        assertNotEquals(null, backendRule.backend.codes[codeKey])
    }
}
