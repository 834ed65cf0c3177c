package com.beltetro.login

import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.beltetro.BackendRule
import com.beltetro.SEED_USERNAME
import com.beltetro.deliverNetwork
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.logIn
import com.beltetro.networkCallbackCount
import com.beltetro.waitFor
import com.beltetro.screenText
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
import org.robolectric.shadows.ShadowNetwork
import standin.str

/** Logging in from the start of the app: the good path and the inputs the login must handle. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class LoginFlowTest {

    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    /**
     * The backend rule is the outer one, so its setup runs before MainActivity launches and its
     * teardown runs after the activity rule ends.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    @Test
    fun seedUserLogsInToHome() {
        // a second network comes and goes; the first one still connects the device
        app.waitFor { app.isLogin() && networkCallbackCount() > 0 }
        deliverNetwork()
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        // An extra network with its own id. Every registered callback sees it appear and then
        // vanish, and the login must still get through on the first network.
        val extra = ShadowNetwork.newInstance(2)
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(extra); it.onLost(extra) }
        app.logIn()
        app.waitForHome()
        assertFalse(app.isLogin())
        // the login told the server the device it came from
        val user = backendRule.backend.userByUsername(SEED_USERNAME)!!
        assertEquals("robolectric-device", user.str("device_token"))
        assertEquals("4.2.1", user.str("version"))
    }

    @Test
    fun wrongPasswordShowsTheLoginErrorDialog() {
        app.logIn(password = "Wrong#2024")
        app.waitForText("Login Error")
        assertTrue(app.screenText().contains("The login details you entered is incorrect. Please try again."))
        app.onNodeWithText("Understood").performClick()
        app.waitFor { !app.screenText().contains("Login Error") }
        assertTrue(app.isLogin())
    }

    @Test
    fun emptyUsernameOrPasswordShowsFieldErrorsAndSendsNothing() {
        // a device has an Android ID, which the login button reads
        val resolver = ApplicationProvider.getApplicationContext<Context>().contentResolver
        // Setting an Android ID means the empty device_token checked at the end shows that no
        // login request was sent, not that the device had no ID.
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        app.waitFor { app.isLogin() && networkCallbackCount() > 0 }
        // Gives the form about 500 ms of main-looper time, in five 100 ms steps, to settle before
        // typing.
        app.idle(500)
        val username = app.onNodeWithTag("EmailTextField")
        val password = app.onNodeWithTag("PasswordTextField")
        username.performTextInput("juan")
        // "juan" has four characters, under the minimum of six, so the length error appears.
        app.waitForText("Username should have a minimum length of 6 characters")
        username.performTextClearance()
        app.waitForText("Username cannot be blank")
        password.performTextInput("Resident#2024")
        // a request with an empty username would come back as bad credentials
        app.onNodeWithTag("LoginButton").performClick()
        // Waits in real time, since a reply would arrive on a real thread; any request that was
        // sent would have come back as Login Error by then.
        app.settle(2000)
        assertFalse(app.screenText().contains("Login Error"))

        username.performTextInput(SEED_USERNAME)
        password.performTextClearance()
        app.waitForText("Password cannot be blank")
        app.onNodeWithTag("LoginButton").performClick()
        app.settle(2000)
        assertFalse(app.screenText().contains("Login Error"))
        assertTrue(app.isLogin())
        assertEquals("", backendRule.backend.userByUsername(SEED_USERNAME)!!.str("device_token"))
    }

    @Test
    fun unreachableServerShowsAnErrorAndStaysOnLogin() {
        backendRule.backend.stop()
        app.logIn()
        app.waitForText("Something went wrong on our end. Please try again later.")
        assertTrue(app.isLogin())
        assertFalse(app.screenText().contains("null"))
    }
}
