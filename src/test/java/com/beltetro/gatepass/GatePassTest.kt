package com.beltetro.gatepass

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.beltetro.BackendRule
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.waitFor
import com.beltetro.login.allText
import com.beltetro.login.waitForAny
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
    private val app = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    private val passes get() = backendRule.backend.collection("gatepasses")

    /** A pass of the seed user as the stand-in stores one it was sent. */
    private fun storePass(purpose: String, item: String, representative: String): Int {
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
            addProperty("unit_code", "A-1201")
            addProperty("building", "Tower A")
            addProperty("unit", "A-1201")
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
        return id
    }

    /** The list's search field (its only text field). */
    private fun search() = app.onAllNodes(hasSetTextAction())[0]

    /** Types into the search field; the list asks again once typing has paused for 300 ms. */
    private fun searchFor(text: String) {
        search().performTextClearance()
        if (text.isNotEmpty()) search().performTextInput(text)
        app.mainClock.advanceTimeBy(400)
    }

    @Test
    fun listSearchDetailsAndDeepLink() {
        storePass("Sofa delivery", "Sofa", "Pedro Penduko")
        val lamp = storePass("Lamp pick-up", "Lamp", "Maria Clara")
        ActivityScenario.launch(MainActivity::class.java).use {
            app.openService("Gate Pass")
            app.waitForAny("Delivery: Lamp pick-up")
            assertTrue(app.allText().contains("Delivery: Sofa delivery"))
            assertTrue(app.allText().contains("Tower A, A-1201"))

            searchFor("lamp")
            app.waitFor { !app.allText().contains("Sofa delivery") }
            assertTrue(app.allText().contains("Delivery: Lamp pick-up"))
            searchFor("piano")
            app.waitForAny("List is empty")
            searchFor("")
            app.waitForAny("Delivery: Lamp pick-up")

            app.onNodeWithText("Delivery: Lamp pick-up").performClick()
            app.waitForAny("Maria Clara")
            val details = app.allText()
            assertTrue(details.contains("Gate Pass Details"))
            assertTrue(details.contains("Lamp"))
            assertTrue(details.contains("December 15, 2026"))
        }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("portalapp://homeowners.example/gatepass/$lamp"),
            ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(link).use {
            app.waitForAny("Maria Clara")
            assertTrue(app.allText().contains("Lamp pick-up"))
        }
    }

    @Test
    fun formRulesQuantityEndBeforeStartAndRequiredName() {
        ActivityScenario.launch(MainActivity::class.java).use {
            app.openService("Gate Pass")
            app.waitForAny("List is empty")
            app.onNode(addButton).performClick()
            app.waitForAny("Gate Pass Form")
            app.fillGatePassForm(name = null, startDay = 18, endDay = 15)

            // quantity: whole numbers 1 to 999
            app.onNodeWithText("Add an item to attach").performScrollTo().performClick()
            app.waitForAny("Item Name")
            app.type("Item Name", "Sofa")
            app.type("Quantity", "0")
            app.onNodeWithText("ADD ATTACHMENT").performClick()
            app.waitForAny("The minimum quantity required is 1")
            app.field("Quantity").performTextClearance()
            app.type("Quantity", "1000")
            app.onNodeWithText("ADD ATTACHMENT").performClick()
            app.waitForAny("The maximum quantity allowed is 999")
            app.field("Quantity").performTextClearance()
            app.type("Quantity", "999")
            app.onNodeWithText("ADD ATTACHMENT").performClick()
            app.waitFor { app.allText().contains("Gate Pass Form") && app.allText().contains("Sofa") }

            // an empty representative name keeps the form from being sent
            app.onNodeWithText("SUBMIT APPLICATION").performScrollTo().assertIsNotEnabled()
            app.type("Name", "Pedro Penduko")

            // an end date before the start date is refused on the form
            app.onNodeWithText("SUBMIT APPLICATION").performScrollTo().performClick()
            app.waitForAny("End date cannot be before start date.")
            assertFalse(app.allText().contains("Search gate pass"))
        }
        assertTrue(passes.isEmpty())
    }
}

/** Fills the gate pass form's fields up to the items; the representative's name only when given. */
fun ComposeTestRule.fillGatePassForm(name: String?, startDay: Int, endDay: Int) {
    if (name != null) type("Name", name)
    choose("Select a building", "Tower A")
    choose("Select a unit", "A-1201")
    choose("Select a gate pass type", "Delivery")
    pickDate("Delivery Start Date", startDay)
    pickDate("Delivery End Date", endDay)
    type("Mobile Number", "09171112222")
    type("Email Address", "pedro@example.com")
    type("Purpose", "Sofa delivery")
}
