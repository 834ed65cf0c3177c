package com.beltetro.household

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performSemanticsAction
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
class HouseholdExploreTest {
    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    @Test
    fun explore() {
        app.logIn()
        app.waitForText("Services")
        app.onNodeWithContentDescription("Hamburger menu icon").performClick()
        app.waitFor { app.screenText().contains("Swap icon") }
        println("===== drawer\n" + app.screenText())
        app.onNodeWithContentDescription("Swap icon").performClick()
        app.waitForText("Household")
        app.waitFor { app.screenText().contains("Profile Completion") }
        println("===== profile\n" + app.screenText())
        val n = app.onAllNodesWithText("Household").onFirst().fetchSemanticsNode()
        println("NODE bounds=" + n.boundsInRoot + " cfg=" + n.config)
        app.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes().forEach { r ->
            fun walk(x: androidx.compose.ui.semantics.SemanticsNode, d: Int) { println("ROOT".padEnd(d + 4) + x.boundsInRoot + " " + x.config); x.children.forEach { walk(it, d + 1) } }
            walk(r, 0)
        }
        app.onAllNodesWithText("Household").onFirst().performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        runCatching { app.waitFor(8000) { app.screenText().contains("Pedro") } }
        println("===== household\n" + app.screenText())
    }
}
