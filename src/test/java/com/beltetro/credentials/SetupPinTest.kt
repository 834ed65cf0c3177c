/*
 * Checks the Update PIN flow: openSetupPin logs the seed user in and walks from home, through the
 * profile icon and the more menu, to the Set Preferred PIN screen, and each test then enters a PIN
 * twice on the key pad. storedPin reads the seed user's pin straight from the backend, so the
 * tests check what was saved and not only what the screen says.
 */
package com.beltetro.credentials

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.beltetro.BackendRule
import com.beltetro.SEED_USERNAME
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.logIn
import com.beltetro.login.PHONE
import com.beltetro.screenText
import com.beltetro.login.pressKeys
import com.beltetro.login.settle
import com.beltetro.waitForText
import com.beltetro.login.waitForHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.str

/** Profile → Update PIN: a PIN and its confirmation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class SetupPinTest {

    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    private fun openSetupPin() {
        app.logIn()
        app.waitForHome()
        app.onNodeWithContentDescription("Circle profile icon").performClick()
        app.waitForText("[More menu icon]")
        app.onNodeWithContentDescription("More menu icon").performClick()
        app.waitForText("Update PIN")
        app.onNodeWithText("Update PIN").performClick()
        app.waitForText("Set Preferred PIN")
    }

    /**
     * The !! makes the test fail at once if the seed user is missing from the backend.
     */
    private fun storedPin() = backendRule.backend.userByUsername(SEED_USERNAME)!!.str("pin")

    @Test
    fun newPinIsSavedAndHomeFollows() {
        openSetupPin()
        app.pressKeys("5678")
        app.waitForText("Confirm PIN")
        app.pressKeys("5678")
        app.waitForText("Pin Successfully Change!")
        // The new PIN is saved only after the confirmation matched the first entry.
        assertEquals("5678", storedPin())
        app.onNodeWithText("DONE").performClick()
        app.waitForHome()
    }

    @Test
    fun mismatchedConfirmationIsRefused() {
        openSetupPin()
        app.pressKeys("5678")
        app.waitForText("Confirm PIN")
        app.pressKeys("8765")
        app.settle(1500)
        // 1234 is the PIN the seed user is expected to start with. A mismatched confirmation must
        // leave it unchanged and keep the Confirm PIN step on screen after settling.
        assertEquals("1234", storedPin())
        assertTrue(app.screenText().contains("Confirm PIN"))
    }
}
