package com.beltetro.notification_list

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import com.beltetro.home.closePromotions
import com.beltetro.logIn
import com.beltetro.screenText
import com.beltetro.waitFor

/** Logs the seed user in and waits for home with its bottom bar, the promotions dialog closed. */
fun ComposeTestRule.logInToHome() {
    logIn()
    closePromotions()
    waitFor(30_000) { isOneWindow() && screenText().contains("[NOTIFICATIONS]") }
}

/** True when only the activity's window shows (no dialog over it). */
fun ComposeTestRule.isOneWindow(): Boolean = onAllNodes(isRoot()).fetchSemanticsNodes().size == 1

/** True when some window (the screen or a dialog) shows the text. */
fun ComposeTestRule.shows(text: String): Boolean =
    onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

/** The bottom bar's unread badge, as the screen shows it under the NOTIFICATIONS icon. */
fun ComposeTestRule.unreadBadge(): String? =
    screenText().lines().let { lines -> lines.getOrNull(lines.indexOf("[NOTIFICATIONS]") + 1) }
