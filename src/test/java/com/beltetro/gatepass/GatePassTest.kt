/*
 * Drives the Gate Pass service through the real activity against the backend BackendRule serves.
 * One test stores two passes straight into the backend's gatepasses collection and hands the list,
 * search, details and deep-link checks to checkListSearchDetailsAndDeepLink. The other fills the
 * apply form with bad values, checks that each one is refused on screen, and then that nothing
 * reached the backend. fillGatePassForm is the form-filling step that the apply test in this
 * package uses too.
 */
package com.beltetro.gatepass

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.test.core.app.ActivityScenario
import com.beltetro.BackendRule
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.tap
import com.beltetro.waitFor
import com.beltetro.screenText
import com.beltetro.waitForText
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Services → Gate Pass: the list with its search and details (also by deep link), and the apply form's rules. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class GatePassTest {
    private val backendRule = BackendRule()
    /**
     * An empty compose rule: each test launches MainActivity itself, so the deep-link check can
     * start the activity with its own intent.
     */
    private val app = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    /**
     * A getter, so every use reads the backend's current collection; += adds a pass straight into
     * it, without going through the app.
     */
    private val passes get() = backendRule.backend.collection("gatepasses")

    /** A pass of the seed user as the stand-in stores one it was sent. */
    private fun storePass(purpose: String, item: String, representative: String): Int {
        // Ids come from the backend's counter and every other id derives from them: an id of 7
        // gives request GP-7 and item id 701.
        val id = backendRule.backend.nextId()
        passes += JsonObject().apply {
            addProperty("id", id)
            addProperty("owner", "juandelacruz")
            addProperty("request_id", "GP-$id")
            addProperty("approval_status", "Pending")
            for (field in listOf("approver", "notes", "description")) addProperty(field, "")
            addProperty("type", "DELIVERY_TYPE")
            addProperty("purpose", purpose)
            addProperty("property_code", "PRP001")
            // Each stored pass sits in unit A-1201 of Tower A, which the shared list check expects
            // to see as Tower A, A-1201.
            addProperty("unit_code", "A-1201")
            addProperty("building", "Tower A")
            addProperty("unit", "A-1201")
            // The details check looks for December 15, 2026, which is how this date_from is
            // expected to be shown.
            addProperty("date_from", "2026-12-15")
            addProperty("date_to", "2026-12-18")
            addProperty("representative_name", representative)
            addProperty("representative_email", "rep@example.com")
            addProperty("representative_contact", "09171112222")
            addProperty("created_at", "2026-12-01T09:00:00")
            addProperty("updated_at", "2026-12-01T09:00:00")
            add("gate_pass_item", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", id * 100 + 1)
                    addProperty("request_id", "GP-$id")
                    addProperty("item", item)
                    addProperty("description", "")
                    addProperty("image_urls", "")
                    addProperty("quantity", 3)
                    addProperty("approval_status", "Pending")
                    addProperty("remarks", "")
                    addProperty("created_at", "2026-12-01T09:00:00")
                })
            })
        }
        // Returned so the caller can build the deep link to this pass.
        return id
    }

    @Test
    fun listSearchDetailsAndDeepLink() {
        storePass("Sofa delivery", "Sofa", "Pedro Penduko")
        // The lamp pass is the second one: its purpose holds lamp, so the search keeps it alone,
        // and its id goes into the deep link.
        val lamp = storePass("Lamp pick-up", "Lamp", "Maria Clara")
        app.checkListSearchDetailsAndDeepLink("Gate Pass", prefix = "Delivery: ", first = "Sofa delivery",
            second = "Lamp pick-up", query = "lamp", miss = "piano", loaded = "Maria Clara",
            details = listOf("Lamp", "December 15, 2026"), link = "portalapp://homeowners.example/gatepass/$lamp")
    }

    @Test
    fun formRulesQuantityEndBeforeStartAndRequiredName() {
        ActivityScenario.launch(MainActivity::class.java).use {
            app.openService("Gate Pass")
            app.waitForText("List is empty")
            app.onNode(addButton).performClick()
            app.waitForText("Gate Pass Form")
            // No name, and a start day after the end day: both faults stay on the form so the
            // later steps can check how each is reported.
            app.fillGatePassForm(name = null, startDay = 18, endDay = 15)

            // quantity: whole numbers 1 to 999
            app.onNodeWithText("Add an item to attach").performScrollTo().performClick()
            app.waitForText("Item Name")
            app.type("Item Name", "Sofa")
            // 0 is refused as below the minimum; the field is cleared before each new value, since
            // typing adds to what is already there.
            app.type("Quantity", "0")
            app.onNodeWithText("ADD ATTACHMENT").performClick()
            app.waitForText("The minimum quantity required is 1")
            app.field("Quantity").performTextClearance()
            app.type("Quantity", "1000")
            app.tap(app.onNodeWithText("ADD ATTACHMENT"))
            app.waitForText("The maximum quantity allowed is 999")
            app.field("Quantity").performTextClearance()
            app.type("Quantity", "999")
            app.tap(app.onNodeWithText("ADD ATTACHMENT"))
            // 999 is accepted, so the attachment screen closes and the form lists Sofa.
            app.waitFor { app.screenText().contains("Gate Pass Form") && app.screenText().contains("Sofa") }

            // an empty representative name keeps the form from being sent
            app.onNodeWithText("SUBMIT APPLICATION").performScrollTo().assertIsNotEnabled()
            // Once the name is typed, the only fault left is the date order, so the submit button
            // is enabled and pressing it reaches the date check.
            app.type("Name", "Pedro Penduko")

            // an end date before the start date is refused on the form
            app.onNodeWithText("SUBMIT APPLICATION").performScrollTo().performClick()
            app.waitForText("End date cannot be before start date.")
            // The refusal keeps the user on the form; the list's search field never appears.
            assertFalse(app.screenText().contains("Search gate pass"))
        }
        // Checked after the activity has closed: the backend holds no pass, so no request got
        // through.
        assertTrue(passes.isEmpty())
    }
}

/** Fills the gate pass form's fields up to the items; the representative's name only when given. */
fun ComposeTestRule.fillGatePassForm(name: String?, startDay: Int, endDay: Int) {
    // With a null name the field stays empty, which keeps the submit button disabled.
    if (name != null) type("Name", name)
    choose("Select a building", "Tower A")
    // The unit is picked after the building, since choosing a building puts the unit back to its
    // Select a unit placeholder.
    choose("Select a unit", "A-1201")
    choose("Select a gate pass type", "Delivery")
    // Days from 15 to 21, the ones pickDate can find in the calendar's whole rows.
    pickDate("Delivery Start Date", startDay)
    pickDate("Delivery End Date", endDay)
    type("Mobile Number", "09171112222")
    type("Email Address", "pedro@example.com")
    type("Purpose", "Sofa delivery")
}
