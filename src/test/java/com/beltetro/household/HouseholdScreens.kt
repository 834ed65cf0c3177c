package com.beltetro.household

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.beltetro.logIn
import com.beltetro.login.waitForAny

/** Logs in, then goes drawer -> profile (swap icon) -> "Household" of the user's own unit. */
fun ComposeTestRule.openHousehold() {
    logIn()
    waitForAny("Services")
    onNodeWithContentDescription("Hamburger menu icon").performClick()
    waitForAny("[Swap icon]")
    onNodeWithContentDescription("Swap icon").performClick()
    waitForAny("Profile Completion")
    onNodeWithText("Household").performClick()
    waitForAny("Maria Reyes Dela Cruz")
}

/** Opens a member's details from the list. */
fun ComposeTestRule.openMember(name: String) {
    onNodeWithText(name).performScrollTo().performClick()
    waitForAny("BIRTH DATE")
}
