package com.beltetro.profile

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.beltetro.BackendRule
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.login.PHONE
import com.beltetro.login.allText
import com.beltetro.login.waitForAny
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The electronic-ID (gate entry) history, reached from the profile's settings drawer. */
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
        app.waitForAny("Electronic History")
    }

    @Test
    fun aUserWithoutEntriesSeesAnEmptyResult() {
        openHistory("mariaclara")
        app.waitForAny("Empty result")
        assertFalse(app.allText().contains("AM - "))
    }
}
