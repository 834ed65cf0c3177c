package com.beltetro.household

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.beltetro.gatepass.field
import com.beltetro.gatepass.fieldValue
import com.beltetro.gatepass.waitForAll
import com.beltetro.logIn
import com.beltetro.waitFor
import java.time.LocalDate
import java.time.format.DateTimeFormatter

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
