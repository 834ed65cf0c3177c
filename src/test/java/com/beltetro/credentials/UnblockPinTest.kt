package com.beltetro.credentials

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.beltetro.BackendRule
import com.beltetro.SEED_USERNAME
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.logIn
import com.beltetro.login.PHONE
import com.beltetro.login.SEED_EMAIL
import com.beltetro.login.allText
import com.beltetro.login.idle
import com.beltetro.login.waitForAny
import com.beltetro.login.waitForHome
import com.beltetro.waitFor
import org.junit.Assert.assertEquals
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

    private fun logInBlocked(): String {
        user.addProperty("is_blocked", true)
        app.logIn()
        app.waitForAny("Your account is blocked.")
        app.waitFor { backendRule.backend.codes[codeKey] != null }
        return backendRule.backend.codes.getValue(codeKey)
    }

    private fun stars() = app.allText().lines().count { it == "*" }

    /** Taps the code on the pad, tapping a key again when the pad did not take it. */
    private fun enterCode(code: String) {
        code.forEachIndexed { index, key ->
            var tries = 0
            while (stars() <= index && tries++ < 5) {
                app.onAllNodes(hasText(key.toString()) and hasClickAction() and !hasAnyDescription)[0].performClick()
                app.idle(300)
            }
        }
    }

    @Test
    fun blockedUserUnblocksWithTheEmailedCodeAndGoesHome() {
        val code = logInBlocked()
        enterCode(code)
        app.waitForAny("Success Unblock Account")
        assertEquals(false, user.get("is_blocked").asBoolean)
        app.onNodeWithText("DONE").performClick()
        app.waitForHome()
    }
}
