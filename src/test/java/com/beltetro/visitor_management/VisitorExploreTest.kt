package com.beltetro.visitor_management

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.beltetro.BackendRule
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.logIn
import com.beltetro.waitFor
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.recordWalkIn

private fun ComposeTestRule.allText(): String {
    val lines = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { lines += "[$it]" }
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { lines += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { lines += "<${it.text}>" }
        node.children.forEach { walk(it) }
    }
    onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { walk(it) }
    return lines.filter { it.isNotBlank() }.joinToString("\n")
}

@RunWith(RobolectricTestRunner::class)
class VisitorExploreTest {
    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    private fun settle(ms: Long = 1500) {
        try { app.waitFor(ms) { false } } catch (e: IllegalStateException) {}
    }

    @Test
    fun explore() {
        backendRule.backend.recordWalkIn("juandelacruz", "Pedro", "Penduko")
        app.logIn()
        app.waitFor(30_000) { app.onAllNodes(hasContentDescription("Close icon")).fetchSemanticsNodes().isNotEmpty() }
        app.onNodeWithContentDescription("Close icon").performClick()
        app.waitFor { app.allText().contains("[Services icon]") }
        app.onNodeWithContentDescription("Services icon").performClick()
        app.waitFor { app.allText().contains("Visitor Registration") }
        app.onNodeWithContentDescription("Visitor icon").performClick()
        settle(3000)
        println("===== visitor main\n" + app.allText())
        app.onNodeWithText("Vehicles").performClick()
        settle(2000)
        println("===== vehicles tab\n" + app.allText())
    }
}
