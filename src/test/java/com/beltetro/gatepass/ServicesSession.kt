package com.beltetro.gatepass

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.home.closePromotions
import com.beltetro.home.openDrawerEntry
import com.beltetro.logIn
import com.beltetro.waitFor
import com.beltetro.screenText
import com.beltetro.waitForText
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertTrue

/**
 * Logs the seed user in, opens Services from the drawer and taps the service's tile once the menu
 * has settled (it shows its tiles, a spinner while it loads the forms, then the tiles again).
 */
fun ComposeTestRule.openService(tile: String) {
    logIn()
    closePromotions()
    openDrawerEntry("Services")
    var since = Long.MAX_VALUE
    waitFor(30_000) {
        if (onAllNodes(hasContentDescription("$tile icon")).fetchSemanticsNodes().isEmpty()) since = Long.MAX_VALUE
        else if (since == Long.MAX_VALUE) since = System.currentTimeMillis()
        System.currentTimeMillis() - since >= 2_000
    }
    onNodeWithContentDescription("$tile icon").performClick()
}

/** The "+" of a service list's top bar (an icon button without a description). */
val addButton = SemanticsMatcher("unlabelled button") {
    it.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
        it.config.getOrNull(SemanticsProperties.ContentDescription) == null &&
        it.config.getOrNull(SemanticsProperties.Text) == null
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
    waitFor { screenText().contains("<$option>") }
}

/** Types into a service list's search field (its only text field); the list asks again once typing has paused for 300 ms. */
private fun ComposeTestRule.searchFor(text: String) {
    val search = onAllNodes(hasSetTextAction())[0]
    search.performTextClearance()
    if (text.isNotEmpty()) search.performTextInput(text)
    mainClock.advanceTimeBy(400)
}

/**
 * Checks a service's list, search, details and deep link against two stored requests of the seed user
 * in unit A-1201 of Tower A, whose purposes are [first] and [second] (the list shows each after
 * [prefix]): a search for [query] keeps only the second, one for [miss] empties the list; the second's
 * details show [loaded] once loaded, the service's title and [details]; [link] opens them again.
 */
fun ComposeTestRule.checkListSearchDetailsAndDeepLink(
    tile: String, prefix: String, first: String, second: String, query: String, miss: String,
    loaded: String, details: List<String>, link: String,
) {
    ActivityScenario.launch(MainActivity::class.java).use {
        openService(tile)
        waitForText(prefix + second)
        assertTrue(screenText().contains(prefix + first))
        assertTrue(screenText().contains("Tower A, A-1201"))

        searchFor(query)
        waitFor { !screenText().contains(first) }
        assertTrue(screenText().contains(prefix + second))
        searchFor(miss)
        waitForText("List is empty")
        searchFor("")
        waitForText(prefix + second)

        onNodeWithText(prefix + second).performClick()
        waitForText(loaded)
        val shown = screenText()
        assertTrue(shown.contains("$tile Details"))
        for (text in details) assertTrue(shown.contains(text))
    }
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link), ApplicationProvider.getApplicationContext(), MainActivity::class.java)
    ActivityScenario.launch<MainActivity>(intent).use {
        waitForText(loaded)
        assertTrue(screenText().contains(second))
    }
}
