package com.beltetro.rideshare

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.beltetro.BackendRule
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.logIn
import com.beltetro.waitFor
import com.beltetro.waitForText
import androidx.compose.ui.semantics.getOrNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RideShareExploreTest {
    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    @Test
    fun explore() {
        System.setProperty("beltetro.maps.base.url", "http://127.0.0.1:1")
        app.logIn()
        app.waitFor(30_000) { app.allText().contains("Services icon") }
        println("===== home\n" + app.allText())
        app.onNodeWithContentDescription("Services icon").performClick()
        app.waitFor { app.allText().contains("RideShare") }
        println("===== services\n" + app.allText())
        app.onNodeWithContentDescription("Rideshare icon").performClick()
        app.waitFor(30_000) { app.allText().contains("Select pick-up point") }
        println("===== rideshare\n" + app.allText())
        app.onNodeWithText("Select pick-up point").performClick()
        app.waitFor { app.allText().contains("Tower A Lobby") }
        println("===== pickup\n" + app.allText())
        app.onNodeWithText("Tower A Lobby").performClick()
        app.waitFor { app.allText().contains("Greenbelt Mall") }
        println("===== dropoff\n" + app.allText())
        app.onNodeWithText("Greenbelt Mall").performClick()
        app.waitFor { app.allText().contains("SET TO SCHEDULE") }
        println("===== booking\n" + app.allText())
    }
}

/** Texts of every root (screen, dialogs, popups), as screenText gives them for one. */
fun androidx.compose.ui.test.junit4.ComposeTestRule.allText(): String {
    val lines = mutableListOf<String>()
    fun walk(node: androidx.compose.ui.semantics.SemanticsNode) {
        val config = node.config
        config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription)?.forEach { lines += "[$it]" }
        config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.forEach { lines += it.text }
        config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.EditableText)?.let { lines += "<${it.text}>" }
        node.children.forEach { walk(it) }
    }
    onAllNodes(androidx.compose.ui.test.isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEachIndexed { i, root ->
        if (i > 0) lines += "----- root $i"
        walk(root)
    }
    return lines.filter { it.isNotBlank() }.joinToString("\n")
}
