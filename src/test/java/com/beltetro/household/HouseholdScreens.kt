package com.beltetro.household

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.beltetro.logIn
import com.beltetro.waitFor
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * What all windows show (the screen, and popups such as menus and calendars), one text a line; the
 * shared screenText reads a single window.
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

fun ComposeTestRule.waitForAll(text: String, timeoutMillis: Long = 20_000) =
    waitFor(timeoutMillis) { allText().contains(text) }

/** Logs in, then goes drawer -> profile (swap icon) -> "Household" of the user's own unit. */
fun ComposeTestRule.openHousehold() {
    logIn()
    waitForAll("Services")
    onNodeWithContentDescription("Hamburger menu icon").performClick()
    waitForAll("[Swap icon]")
    onNodeWithContentDescription("Swap icon").performClick()
    waitForAll("Profile Completion")
    onNodeWithText("Household").performClick()
    waitForAll("Maria Reyes Dela Cruz")
}

/** Opens a member's details from the list. */
fun ComposeTestRule.openMember(name: String) {
    onNodeWithText(name).performScrollTo().performClick()
    waitForAll("BIRTH DATE")
}

/** A text whose first line begins with the label (a field's label, not an error message about it). */
private fun labelled(label: String) = SemanticsMatcher("label $label") { node ->
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(label) }
}

/** The text field a label stands over: the nearest field whose top is below the label's bottom. */
fun ComposeTestRule.field(label: String): SemanticsNodeInteraction {
    val labelNode = onNode(labelled(label), useUnmergedTree = true).fetchSemanticsNode()
    val below = onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText), useUnmergedTree = true)
        .fetchSemanticsNodes()
        .filter { it.positionInRoot.y >= labelNode.positionInRoot.y + labelNode.size.height }
        .minByOrNull { it.positionInRoot.y } ?: error("no field under $label")
    return onNode(SemanticsMatcher("field under $label") { it.id == below.id }, useUnmergedTree = true)
}

/** The text a field holds. */
fun ComposeTestRule.fieldValue(label: String): String =
    field(label).fetchSemanticsNode().config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty()

fun ComposeTestRule.type(label: String, text: String) {
    field(label).performScrollTo().performTextInput(text)
}

/**
 * Opens the calendar of a date field and picks the day of the month it shows (15 to 21 are in the
 * rows the calendar shows whole); answers the date the field then holds, as the server stores it.
 */
fun ComposeTestRule.pickDate(label: String, day: Int): String {
    field(label).scrollIfScrollable().performClick()
    waitFor { onAllNodes(hasText(" $day, ", substring = true) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
    onNode(hasText(" $day, ", substring = true) and hasClickAction()).performClick()
    waitFor { onAllNodes(hasText(" $day, ", substring = true)).fetchSemanticsNodes().isEmpty() }
    return LocalDate.parse(fieldValue(label), DateTimeFormatter.ofPattern("MM/dd/yyyy")).toString()
}

/** Scrolls the node into view where it sits in a scrolling column (the reactivation form does not scroll). */
private fun SemanticsNodeInteraction.scrollIfScrollable(): SemanticsNodeInteraction {
    var parent = fetchSemanticsNode().parent
    while (parent != null && !parent.config.contains(SemanticsActions.ScrollBy)) parent = parent.parent
    return if (parent != null) performScrollTo() else this
}

/** Chooses an entry of a dropdown that shows [current] (its placeholder or value). */
fun ComposeTestRule.choose(current: String, option: String) {
    onNodeWithText(current).performScrollTo().performClick()
    waitFor { onAllNodes(hasText(option)).fetchSemanticsNodes().isNotEmpty() }
    onNodeWithText(option).performScrollTo().performClick()
    waitFor { allText().contains("<$option>") }
}
