package com.beltetro.login

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.beltetro.AppEntryPoint
import com.beltetro.BackendRule
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.logIn
import com.beltetro.waitFor
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * What the splash makes of the session the app stored: each test starts MainActivity again after
 * the first run, as the launcher would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class SessionFlowTest {

    private val backendRule = BackendRule()
    private val app = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    @Test
    fun storedSessionOpensHomeOnTheNextStart() {
        ActivityScenario.launch(MainActivity::class.java).use {
            app.logIn()
            app.waitForHome()
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            app.waitFor(30_000) { app.isHome() || app.isLogin() }
            assertTrue(app.isHome())
        }
    }

    @Test
    fun logoutFromTheDrawerReturnsToLoginAndSoDoesTheNextStart() {
        ActivityScenario.launch(MainActivity::class.java).use {
            app.logIn()
            app.waitForHome()
            app.onNodeWithContentDescription("Hamburger menu icon").performClick()
            // The logout clears the stored session in the background while a device moves to the
            // login screen, which takes its transition's time; here the screen's clock stands still
            // until the session is cleared, or the move would end the dashboard's clearing first.
            app.mainClock.autoAdvance = false
            app.onNodeWithContentDescription("Logout").performClick()
            val session = EntryPointAccessors.fromApplication(ApplicationProvider.getApplicationContext(), AppEntryPoint::class.java).sessionHelper()
            // (read while the logout clears it, the check may see the token, then a cleared one)
            app.waitFor { runBlocking { runCatching { session.isSessionExpired() }.getOrDefault(false) } }
            app.mainClock.autoAdvance = true
            app.waitFor { app.isLogin() }
            assertFalse(app.isHome())
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            app.waitFor(30_000) { app.isHome() || app.isLogin() }
            assertTrue(app.isLogin())
        }
    }
}
