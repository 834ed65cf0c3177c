package com.beltetro.services

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.beltetro.BackendRule
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.logIn
import com.beltetro.screenText
import com.beltetro.waitFor
import com.beltetro.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServicesMenuTest {

    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    @Test
    fun explore() {
        app.logIn("mariaclara")
        app.waitFor(30_000) { app.onAllNodes(androidx.compose.ui.test.hasContentDescription("Hamburger menu icon")).fetchSemanticsNodes().isNotEmpty() }
        Thread.sleep(3000)
        app.waitFor { true }
        println("===== home2\n" + app.onAllNodes(androidx.compose.ui.test.hasContentDescription("Close icon")).fetchSemanticsNodes().size)
        app.onNodeWithContentDescription("Close icon").performClick()
        app.onNodeWithContentDescription("Hamburger menu icon").performClick()
        app.waitFor { true }
        app.onNodeWithContentDescription("Services").performClick()
        app.waitForText("Gate Pass")
        println("===== services\n" + app.screenText())
        app.onNodeWithContentDescription("Household Registration icon").performClick()
        app.waitFor { true }
        println("===== after household\n" + app.screenText())
        app.onNodeWithContentDescription("Rideshare icon").performClick()
        app.waitFor { true }
        println("===== after rideshare\n" + app.onAllNodes(androidx.compose.ui.test.hasText("Please upload profile picture to be able to access Rideshare")).fetchSemanticsNodes().size)
    }
}
