package com.beltetro.profile

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import com.beltetro.BackendRule
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.login.PHONE
import com.beltetro.screenText
import com.beltetro.waitForText
import com.beltetro.waitFor
import com.beltetro.tap
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The electronic-ID (gate entry) history: the paged list, its property filter and an entry's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class ElectronicHistoryTest {

    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    private fun openHistory(username: String? = null) {
        app.openProfile(username)
        app.openProfileMenu("Electronic ID History")
        app.tap(app.onNodeWithText("Electronic ID History"))
        app.waitForText("Electronic History")
    }

    /** Scrolls the history list until the row shows (the list loads its next page on the way). */
    private fun scrollTo(row: String) {
        app.waitFor {
            runCatching { app.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(row)) }.isSuccess
        }
    }

    @Test
    fun listsTheEntriesPageByPageFiltersThemByPropertyAndShowsOne() {
        openHistory()
        app.waitForText("07:45 AM - 2026-12-14")
        assertTrue(app.screenText().contains("Building North - Gym"))
        // the oldest entry is on the second page of ten
        scrollTo("09:10 AM - 2026-11-22")
        assertTrue(app.screenText().contains("Tower A - Parking Gate"))

        // only the entries at Sample Residences: the field starts at "All Properties"
        app.tap(app.onNodeWithContentDescription("Filter icon"))
        app.waitForText("APPLY")
        app.tap(app.onNodeWithText("All Properties"))
        app.waitFor { app.onAllNodes(hasText("Sample Residences")).fetchSemanticsNodes().isNotEmpty() }
        app.tap(app.onAllNodes(hasText("Sample Residences"))[0])
        app.waitForText("<Sample Residences>")
        app.tap(app.onNodeWithText("APPLY"))
        // the list reloads once the filter has held for half a second (a debounce on the compose clock)
        app.mainClock.advanceTimeBy(600)
        scrollTo("07:45 AM - 2026-12-14")
        app.waitFor { app.screenText().let { !it.contains("Building North - Gym") && it.contains("Clubhouse - Swimming Pool") } }
        scrollTo("09:10 AM - 2026-11-22")
        assertFalse(app.screenText().contains("Building North - Lounge"))

        scrollTo("07:45 AM - 2026-12-14")
        app.tap(app.onNodeWithText("07:45 AM - 2026-12-14"))
        app.waitForText("Facility Entry ID")
        val detail = app.screenText()
        for (value in listOf("ID-501", "Main Lobby", "Sample Residences", "2026-12-14 - 07:45 AM", "Juan Dela Cruz")) {
            assertTrue("$value in\n$detail", detail.contains(value))
        }
    }

    @Test
    fun aUserWithoutEntriesSeesAnEmptyResult() {
        openHistory("mariaclara")
        app.waitForText("Empty result")
        assertFalse(app.screenText().contains("AM - "))
    }
}
