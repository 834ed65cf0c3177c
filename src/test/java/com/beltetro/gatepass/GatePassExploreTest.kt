package com.beltetro.gatepass

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
class GatePassExploreTest {
    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    @Test
    fun explore() {
        app.logIn()
        try { app.waitFor(30_000) { app.allText().contains("[Services icon]") } } catch (e: Throwable) { println("===== home\n" + app.allText()); throw AssertionError("x") }
        app.onNodeWithContentDescription("Services icon").performClick()
        try { app.waitFor { app.allText().contains("Gate Pass") } } catch (e: Throwable) { println("===== svc\n" + app.allText()); throw AssertionError("x") }
        println("===== services\n" + app.allText())
        app.onNodeWithText("Gate Pass").performClick()
        Thread.sleep(1000)
        try { app.waitFor(5000) { app.allText().contains("Search gate pass") } } catch (e: Throwable) {}
        println("===== gate pass list\n" + app.allText())
        app.onNodeWithText("Gate Pass").performClick()
    }
}
