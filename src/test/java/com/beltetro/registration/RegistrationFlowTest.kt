package com.beltetro.registration

import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.beltetro.BackendRule
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.home.webViewUrl
import com.beltetro.logIn
import com.beltetro.login.PHONE
import com.beltetro.screenText
import com.beltetro.login.dismissSnackbar
import com.beltetro.login.pressKeys
import com.beltetro.waitForText
import com.beltetro.login.waitForHome
import com.beltetro.waitFor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.str

/** Creating an account from the login screen: the 5-step wizard, the success screen and its form. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class RegistrationFlowTest {

    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    /** Taps as a user does, not within the buttons' 300 ms debounce of the previous tap. */
    private fun SemanticsNodeInteraction.tap() {
        repeat(5) {
            app.waitForIdle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        app.mainClock.advanceTimeBy(400)
        performClick()
    }

    /** The editable text field at [index] of the screen (in layout order). */
    private fun field(index: Int) = app.onAllNodes(hasSetTextAction())[index]

    private fun type(index: Int, text: String) = field(index).performScrollTo().apply {
        performTextClearance()
        performTextInput(text)
    }

    /**
     * From the login screen through the first two steps: a resident owner of Tower B, unit B-0805
     * (PROCEED tapped if [proceed]).
     */
    private fun startAsNewOwnerOfB0805(proceed: Boolean = true) {
        app.waitFor(30_000) { app.screenText().contains("Create a New Account") }
        app.onNodeWithText("Create a New Account").performScrollTo().tap()
        app.waitForText("PROCEED")
        app.onNodeWithText("I'm a new resident of Harborview Estates").tap()
        app.onNodeWithText("PROCEED").tap()
        app.waitFor { app.screenText().contains("Resident Owner") }
        app.onNodeWithText("Resident Owner").tap()
        app.onNodeWithText("PROCEED").tap()
        app.waitFor { app.screenText().contains("Select a property") }
        app.onNodeWithText("Select a property").tap()
        app.waitForText("Harborview Estates")
        app.onNodeWithText("Sample Residences").tap()
        app.waitFor { app.screenText().contains("Sample Residences") }
        // the property's buildings come from the server: a menu opened before they are in is empty
        app.waitFor {
            if (!app.screenText().contains("Tower B")) app.onNodeWithText("Select a building").tap()
            app.screenText().contains("Tower B")
        }
        app.onNodeWithText("Tower B").tap()
        app.waitFor { app.screenText().contains("Tower B") }
        app.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 1] }.performTextInput("B-0805")
        if (!proceed) return
        app.onNodeWithText("PROCEED").tap()
        app.waitFor { app.screenText().contains("Tell us about yourself") }
    }

    /** Fills the user details step (first, last, username, e-mail, mobile, password twice, policy). */
    private fun fillUserDetails(username: String, email: String, mobile: String = "09181234567") {
        type(FIRST_NAME, "Maria")
        type(LAST_NAME, "Santos")
        type(USERNAME, username)
        type(EMAIL, email)
        type(MOBILE, mobile)
        type(PASSWORD, "Secret#2024")
        type(CONFIRM_PASSWORD, "Secret#2024")
        app.onNode(isToggleable()).performScrollTo().tap()
    }

    private fun proceed() = app.onNodeWithText("PROCEED").performScrollTo().tap()

    @Test
    fun newResidentRegistersOpensTheResidenceFormAndLogsIn() {
        startAsNewOwnerOfB0805()
        fillUserDetails("mariasantos", "maria.santos@example.com")
        proceed()
        app.waitFor { app.screenText().contains("Set up your security PIN") }
        app.pressKeys("4321")
        proceed()
        app.waitFor { app.screenText().contains("Confirm your security PIN") }
        app.pressKeys("4321")
        proceed()
        app.waitFor { app.screenText().contains("Account Registration Pending") }

        // the server holds the new account, with its PIN, on the unit chosen
        val user = backendRule.backend.userByUsername("mariasantos")!!
        assertEquals("Secret#2024", user.str("password"))
        assertEquals("4321", user.str("pin"))
        assertEquals("maria.santos@example.com", user.str("email"))
        assertEquals("PRP001", user.str("property_code"))
        assertEquals("Tower B", user.str("building"))
        assertEquals("B-0805", user.str("unit"))
        assertEquals("TYPE_OWNER", user.str("resident_type"))

        // DONE opens the residence form of that unit in the web view
        app.onNodeWithText("DONE").tap()
        var url: String? = null
        app.waitFor {
            app.activityRule.scenario.onActivity { url = it.webViewUrl() }
            url != null
        }
        assertTrue(url!!, url!!.startsWith(backendRule.backend.url + "/community-residency/forms?"))
        assertTrue(url!!, url!!.contains("resident_type=TYPE_OWNER"))

        // back from the form is the login, where the new account logs in
        app.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        app.logIn("mariasantos", "Secret#2024")
        app.waitForHome()
    }

    @Test
    fun wrongDetailsTakenAccountsAndAMismatchedPinAreRefused() {
        startAsNewOwnerOfB0805()
        // a malformed e-mail and a short mobile number are marked on their fields
        fillUserDetails("mariasantos", "maria.santos@", mobile = "0918123")
        proceed()
        app.waitForText("Please enter a valid email address")
        assertTrue(app.screenText().contains("Please enter a valid Mobile number"))

        // the e-mail, then the username, of an existing account are refused by the server
        type(EMAIL, "juan.delacruz@example.com")
        type(MOBILE, "09181234567")
        proceed()
        app.waitForText("Email address is already taken.")
        app.dismissSnackbar()
        type(EMAIL, "maria.santos@example.com")
        type(USERNAME, "juandelacruz")
        proceed()
        app.waitForText("Username is already taken.")
        app.dismissSnackbar()
        type(USERNAME, "mariasantos")
        proceed()

        // a confirmation PIN other than the PIN set is refused, and nothing is registered
        app.waitFor { app.screenText().contains("Set up your security PIN") }
        app.pressKeys("4321")
        proceed()
        app.waitFor { app.screenText().contains("Confirm your security PIN") }
        app.pressKeys("1234")
        proceed()
        app.waitForText("Pin does not match!")
        assertNull(backendRule.backend.userByUsername("mariasantos"))
    }

    @Test
    fun changingThePropertyAsksForItsBuildingAgain() {
        startAsNewOwnerOfB0805(proceed = false)
        app.onNodeWithText("Sample Residences").tap()
        app.waitForText("Harborview Estates")
        app.onNodeWithText("Harborview Estates").tap()
        app.waitFor { app.screenText().contains("Select a building") }
        app.onNodeWithText("PROCEED").assertIsNotEnabled()
    }

    private companion object {
        const val FIRST_NAME = 0
        const val LAST_NAME = 2
        const val USERNAME = 3
        const val EMAIL = 4
        const val MOBILE = 5
        const val PASSWORD = 6
        const val CONFIRM_PASSWORD = 7
    }
}
