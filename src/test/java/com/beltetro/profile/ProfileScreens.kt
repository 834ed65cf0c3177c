package com.beltetro.profile

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.beltetro.logIn
import com.beltetro.screenText
import com.beltetro.login.idle
import com.beltetro.waitForText
import com.beltetro.login.waitForHome
import com.beltetro.waitFor
import com.beltetro.tap
import com.google.gson.JsonObject
import standin.Backend

/** Logs in (the seed user unless named) and opens the profile from the home toolbar's avatar. */
fun ComposeTestRule.openProfile(username: String? = null) {
    if (username == null) logIn() else logIn(username)
    waitForHome()
    onNodeWithContentDescription("Circle profile icon").performClick()
    waitForText("Profile Completion", 30_000)
}

/** Opens the profile's settings drawer and waits for the entry. */
fun ComposeTestRule.openProfileMenu(entry: String) {
    onNodeWithContentDescription("More menu icon").performClick()
    waitFor { screenText().contains(entry) }
    idle(500)
}

/** Gives the user another unit of the catalogue (Tower A, A-1501, as a resident owner). */
fun Backend.giveUnitA1501(username: String) {
    userByUsername(username)!!.getAsJsonArray("property_units").add(JsonObject().apply {
        addProperty("id", 13)
        add("property", JsonObject().apply {
            addProperty("id", 1); addProperty("name", "Sample Residences"); addProperty("code", "PRP001")
            addProperty("status", 1); addProperty("featured", ""); addProperty("logo", ""); addProperty("logo_header", "")
        })
        addProperty("building", "Tower A")
        addProperty("unit", "A-1501")
        addProperty("unit_name", "A-1501")
        addProperty("is_tenant", false)
        addProperty("leasing_start_date", "")
        addProperty("leasing_end_date", "")
        addProperty("resident_type", "TYPE_OWNER")
        addProperty("user_type", "OWNER")
    })
}

