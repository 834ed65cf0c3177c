package com.beltetro

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.beltetro.features.main.presentation.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    @Test
    fun seedUserLogsInToHome() {
        app.logIn()
        app.waitFor(30_000) { !app.screenText().contains("Forgot Password?") }
        println("===== after login\n" + app.screenText())
    }
}
