package com.beltetro.notification_list

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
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
class P4ExploreTest {
    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    @Test
    fun explore() {
        app.logIn()
        app.waitFor(30_000) { app.onAllNodes(androidx.compose.ui.test.hasContentDescription("Close icon")).fetchSemanticsNodes().isNotEmpty() }
        app.onNode(androidx.compose.ui.test.hasContentDescription("Close icon")).performClick()
        app.waitFor(30_000) { app.screenText().contains("[NOTIFICATIONS]") }
        println("===== home\n" + app.screenText())
        app.onNodeWithContentDescription("NOTIFICATIONS").performClick()
        app.waitFor(30_000) { app.screenText().contains("New Announcement") }
        for (title in listOf("Gate Pass Approved", "Household Member Approved", "Walk-in Visitor", "Work Permit Rejected", "Shuttle Booking Confirmed", "New Announcement")) {
            app.onNode(androidx.compose.ui.test.hasScrollToNodeAction() and androidx.compose.ui.test.hasAnyDescendant(androidx.compose.ui.test.hasText("New Announcement")))
                .performScrollToNode(androidx.compose.ui.test.hasText(title))
            app.onNodeWithText(title).performClick()
            app.waitFor(30_000) { !app.screenText().contains("RideShare") }
            repeat(30) { app.waitFor { true }; Thread.sleep(100) }
            println("===== after $title\n" + app.screenText())
            app.runOnUiThread { app.activity.onBackPressedDispatcher.onBackPressed() }
            app.waitFor(30_000) { app.screenText().contains("RideShare") }
        }
        println("===== records\n" + backendRule.backend.collection("notifications").joinToString("\n"))
    }
}
