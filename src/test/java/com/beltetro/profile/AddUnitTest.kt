package com.beltetro.profile

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.beltetro.BackendRule
import com.beltetro.SEED_USERNAME
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.login.PHONE
import com.beltetro.login.SEED_EMAIL
import com.beltetro.screenText
import com.beltetro.login.dismissSnackbar
import com.beltetro.login.idle
import com.beltetro.waitForText
import com.beltetro.waitFor
import com.beltetro.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.str

/** Adding a property unit from the profile: customer account, e-mailed code, verification. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class AddUnitTest {

    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    /** The last editable field of the screen (the account number, then the code below it). */
    private fun lastField() = app.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 1] }

    /** Presses the button with the text (its click action, as a tap on it gives). */
    private fun press(text: String) {
        app.idle(500)
        app.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun code(): String? = backendRule.backend.codes["$SEED_EMAIL|ADD_UNIT"]

    private fun units() = backendRule.backend.userByUsername(SEED_USERNAME)!!.getAsJsonArray("property_units")

    @Test
    fun addsAUnitWithTheEmailedCodeAfterAnUnknownAccountAndAWrongCode() {
        app.openProfile()
        app.openProfileMenu("Add Property Unit")
        app.tap(app.onNodeWithText("Add Property Unit"))
        app.waitForText("GENERATE CODE")
        app.tap(app.onNodeWithText("Select one that applies"))
        app.waitForText("Harborview Estates")
        app.tap(app.onNodeWithText("Sample Residences"))
        app.waitFor { app.screenText().contains("<Sample Residences>") }

        // an account number the server does not know sends no code
        lastField().performTextInput("99999")
        press("GENERATE CODE")
        app.waitForText("Customer account not found")
        assertEquals(null, code())
        app.dismissSnackbar()

        lastField().performTextClearance()
        lastField().performTextInput("10203")
        press("GENERATE CODE")
        app.waitForText("Verification Code Sent")
        val first = code()!!
        app.tap(app.onNodeWithText("OKAY"))
        app.waitForText("VERIFY")

        // a wrong code is refused; a resent code replaces the first
        lastField().performTextInput("000000")
        press("VERIFY")
        app.waitForText("Invalid verification code")
        assertEquals(1, units().size())
        app.dismissSnackbar()
        app.tap(app.onNodeWithText("Resend"))
        app.waitForText("Verification Code Sent")
        app.tap(app.onNodeWithText("OKAY"))
        val second = code()!!
        assertNotEquals(first, second)

        lastField().performTextClearance()
        lastField().performTextInput(second)
        press("VERIFY")
        app.waitForText("You successfully added a unit!")
        assertEquals(listOf("A-1201", "A-1501"), units().map { it.asJsonObject.str("unit_name") })

        // back on the profile, the new unit has its page
        app.tap(app.onNodeWithText("OKAY"))
        app.waitForText("A-1501, Tower A", 30_000)
    }
}
