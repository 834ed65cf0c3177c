package com.beltetro.household

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.beltetro.logIn
import com.beltetro.waitForText

/** Logs in, then goes drawer -> profile (swap icon) -> "Household" of the user's own unit. */
fun ComposeTestRule.openHousehold() {
    logIn()
    waitForText("Services")
    onNodeWithContentDescription("Hamburger menu icon").performClick()
    waitForText("[Swap icon]")
    onNodeWithContentDescription("Swap icon").performClick()
    waitForText("Profile Completion")
    onNodeWithText("Household").performClick()
    waitForText("Maria Reyes Dela Cruz")
}

/**
 * Opens a member's details from the list, under the status tab that lists them (the list opens on
 * all members, or on the Active tab once its state changes with members in).
 */
fun ComposeTestRule.openMember(name: String, tab: String = "Active") {
    pickTab(tab)
    waitForText(name)
    onNodeWithText(name).performScrollTo().performClick()
    waitForText("BIRTH DATE")
}

/** Picks a status tab of the list ([0]: the tab, above the rows' own status). */
fun ComposeTestRule.pickTab(tab: String) {
    onAllNodesWithText(tab)[0].performClick()
}
