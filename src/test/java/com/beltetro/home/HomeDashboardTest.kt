package com.beltetro.home

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.beltetro.BackendRule
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.logIn
import com.beltetro.screenText
import com.beltetro.waitFor
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeDashboardTest {

    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    @Test
    fun explore() {
        app.logIn()
        app.waitFor(30_000) { app.onAllNodes(androidx.compose.ui.test.hasContentDescription("Close icon")).fetchSemanticsNodes().isNotEmpty() }
        app.onNodeWithContentDescription("Close icon").performClick()
        app.waitFor(30_000) { app.screenText().contains("Water") }
        println("===== home\n" + app.screenText())
    }
}
