package com.beltetro.login

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import com.beltetro.waitFor

/**
 * What every window shows (the screen and any dialog over it): texts, `<field values>` and
 * `[content descriptions]`, one per line.
 */
fun ComposeTestRule.allText(): String {
    val lines = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        val config = node.config
        config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { lines += "[$it]" }
        config.getOrNull(SemanticsProperties.Text)?.forEach { lines += it.text }
        config.getOrNull(SemanticsProperties.EditableText)?.let { lines += "<${it.text}>" }
        node.children.forEach { walk(it) }
    }
    onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { walk(it) }
    return lines.filter { it.isNotBlank() }.joinToString("\n")
}

/** Waits until some window shows the text. */
fun ComposeTestRule.waitForAny(text: String, timeoutMillis: Long = 20_000) =
    waitFor(timeoutMillis) { allText().contains(text) }

/** Lets the app run for about the given time of the main looper's clock (steps of 100 ms). */
fun ComposeTestRule.idle(millis: Long) {
    var steps = 0L
    waitFor(60_000) { steps++ >= millis / 100 }
}
