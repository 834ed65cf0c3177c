package com.beltetro.login

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.beltetro.BackendRule
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.logIn
import com.beltetro.waitFor
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class P1ExploreTest {
    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    private fun show(title: String) = println("===== $title\n" + app.allText())

    @Test
    fun home() {
        app.logIn()
        runCatching { app.waitForAny("Hamburger menu icon", 30_000) }
        app.idle(3000)
        show("home")
        app.onNodeWithContentDescription("Hamburger menu icon").performClick()
        app.idle(1000)
        show("drawer")
        app.onAllNodesWithText("Logout")[0].performClick()
        app.idle(3000)
        show("after logout")
    }

    @Test
    fun profile() {
        app.logIn()
        runCatching { app.waitForAny("Hamburger menu icon", 30_000) }
        app.idle(3000)
        app.onNodeWithContentDescription("Circle profile icon").performClick()
        runCatching { app.waitForAny("Update PIN", 10_000) }
        show("profile")
        app.onAllNodesWithText("Update PIN")[0].performClick()
        app.idle(2000)
        show("setup pin")
        for (d in "1234") app.onAllNodesWithText(d.toString())[0].performClick()
        app.idle(1000)
        show("setup pin step 2")
        for (d in "1235") app.onAllNodesWithText(d.toString())[0].performClick()
        app.idle(1000)
        show("setup pin mismatch")
    }

    @Test
    fun blocked() {
        backendRule.backend.userByUsername("juandelacruz")!!.addProperty("is_blocked", true)
        app.logIn()
        runCatching { app.waitForAny("Resend", 30_000) }
        app.idle(2000)
        show("unblock")
        println("codes " + backendRule.backend.codes)
    }

    @Test
    fun unreachable() {
        backendRule.backend.stop()
        app.logIn()
        app.idle(5000)
        show("unreachable")
    }

    @Test
    fun forgot() {
        app.waitFor { app.allText().contains("Forgot Password?") }
        app.onNodeWithText("Forgot Password?").performClick()
        app.idle(1000)
        app.onNode(hasSetTextAction()).performTextInput("juan.delacruz@example.com")
        app.onNodeWithText("Request Password").performClick()
        app.idle(3000)
        show("forgot code")
        println("codes " + backendRule.backend.codes)
    }
}
