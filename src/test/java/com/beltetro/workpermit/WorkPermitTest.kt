package com.beltetro.workpermit

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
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
import com.beltetro.gatepass.addButton
import com.beltetro.gatepass.allText
import com.beltetro.gatepass.choose
import com.beltetro.gatepass.field
import com.beltetro.gatepass.openService
import com.beltetro.gatepass.pickDate
import com.beltetro.gatepass.type
import com.beltetro.gatepass.waitForAll
import com.beltetro.waitFor
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.str

/** Services → Work Permit: the list with its search and details (also by deep link), and applying. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class WorkPermitTest {
    private val backendRule = BackendRule()
    private val app = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    private val permits get() = backendRule.backend.collection("workpermits")

    /** A permit of the seed user, with one worker, tool and material, as the stand-in stores it. */
    private fun storePermit(description: String, worker: String, tool: String, material: String): Int {
        val backend = backendRule.backend
        val id = backend.nextId()
        permits += JsonObject().apply {
            addProperty("id", id)
            addProperty("owner", "juandelacruz")
            addProperty("transaction_id", "WP-$id")
            addProperty("approval_status", "Pending")
            addProperty("approver", "")
            addProperty("notes", "")
            addProperty("description", description)
            addProperty("property", "PRP001")
            addProperty("building", "Tower A")
            addProperty("unit", "A-1201")
            addProperty("valid_date_from", "2026-12-15")
            addProperty("valid_date_to", "2026-12-18")
            addProperty("created_at", "2026-12-01T09:00:00")
            add("workers", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", backend.nextId())
                    addProperty("first_name", worker.substringBefore(' '))
                    addProperty("middle_name", "")
                    addProperty("last_name", worker.substringAfter(' '))
                    addProperty("email", "")
                    addProperty("mobile", "09171112222")
                    addProperty("image_url", "")
                    addProperty("employee_id", "")
                })
            })
            add("tools", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", backend.nextId())
                    addProperty("name", tool)
                    addProperty("quantity", "1")
                    addProperty("status", 1)
                    addProperty("created_at", "2026-12-01T09:00:00")
                })
            })
            add("materials", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", backend.nextId())
                    addProperty("name", material)
                    addProperty("quantity", "4")
                    addProperty("unit", "gallons")
                    addProperty("status", 1)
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

    /** Opens the list (empty) and its form, and fills the permit's own fields. */
    private fun openForm(startDay: Int, endDay: Int) {
        app.openService("Work Permit")
        app.waitForAll("List is empty")
        app.onNode(addButton).performClick()
        app.waitForAll("Work Title")
        app.type("Work Title", "Kitchen renovation")
        app.choose("Select a building", "Tower A")
        app.choose("Select a unit", "A-1201")
        app.pickDate("Start Date", startDay)
        app.pickDate("End Date", endDay)
    }

    /** Opens a sub-form from the permit form by its button, and waits for its title. */
    private fun openSubForm(button: String, title: String) {
        app.onNodeWithText(button).performScrollTo().performClick()
        app.waitForAll(title)
    }

    /** Taps the sub-form's ADD and waits for the permit form to show [shown]. */
    private fun add(shown: String) {
        app.onNodeWithText("ADD").performScrollTo().performClick()
        app.waitFor(20_000) { app.allText().contains("Work Title") && app.allText().contains(shown) }
    }

    @Test
    fun listSearchDetailsAndDeepLink() {
        storePermit("Kitchen renovation", "Jose Rizal", "Drill", "Paint")
        val wiring = storePermit("Electrical rewiring", "Andres Bonifacio", "Ladder", "Cable")
        ActivityScenario.launch(MainActivity::class.java).use {
            app.openService("Work Permit")
            app.waitForAll("Electrical rewiring")
            assertTrue(app.allText().contains("Kitchen renovation"))
            assertTrue(app.allText().contains("Tower A, A-1201"))

            searchFor("rewiring")
            app.waitFor { !app.allText().contains("Kitchen renovation") }
            assertTrue(app.allText().contains("Electrical rewiring"))
            searchFor("plumbing")
            app.waitForAll("List is empty")
            searchFor("")
            app.waitForAll("Electrical rewiring")

            app.onNodeWithText("Electrical rewiring").performClick()
            app.waitForAll("Ladder")
            val details = app.allText()
            assertTrue(details.contains("Work Permit Details"))
            assertTrue(details.contains("Andres"))
            assertTrue(details.contains("Cable"))
            assertTrue(details.contains("December 15, 2026"))
        }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("portalapp://app.example/work-permit/$wiring"),
            ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(link).use {
            app.waitForAll("Ladder")
            assertTrue(app.allText().contains("Electrical rewiring"))
        }
    }

    @Test
    fun applyingWithTwoWorkersAToolAndAMaterialShowsTheNewPermit() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openForm(15, 18)
            openSubForm("Add workers", "Add Worker")
            app.type("First Name", "Jose")
            app.type("Last Name", "Rizal")
            app.type("Mobile Number", "09171112222")
            app.type("Email Address", "jose@example.com")
            add("Rizal")
            openSubForm("Add workers", "Add Worker")
            app.type("First Name", "Andres")
            app.type("Last Name", "Bonifacio")
            add("Bonifacio")
            openSubForm("Add tools and equipment", "Add Tools and Equipment")
            app.type("Tool or Equipment", "Drill")
            app.type("Quantity", "2")
            add("Drill")
            openSubForm("Add supplies and materials", "Add Supplies and Materials")
            app.type("Supply or Material", "Paint")
            app.type("Quantity", "4")
            app.type("Measurement", "gallons")
            add("Paint")
            app.onNodeWithText("SUBMIT APPLICATION").performScrollTo().performClick()
            app.waitFor(30_000) { app.allText().contains("Kitchen renovation") && !app.allText().contains("Work Title") }
            assertTrue(app.allText().contains("PENDING"))
        }
        val permit = permits.single()
        assertEquals("Kitchen renovation", permit.str("description"))
        assertEquals("A-1201", permit.str("unit"))
        assertTrue(permit.str("valid_date_from").endsWith("-15"))
        assertTrue(permit.str("valid_date_to").endsWith("-18"))
        val workers = permit.getAsJsonArray("workers").map { it.asJsonObject }
        assertEquals(listOf("Jose Rizal", "Andres Bonifacio"), workers.map { it.str("first_name") + " " + it.str("last_name") })
        assertEquals("jose@example.com", workers[0].str("email"))
        val tool = permit.getAsJsonArray("tools").single().asJsonObject
        assertEquals("Drill" to "2", tool.str("name") to tool.str("quantity"))
        val material = permit.getAsJsonArray("materials").single().asJsonObject
        assertEquals(listOf("Paint", "4", "gallons"), listOf(material.str("name"), material.str("quantity"), material.str("unit")))
    }

    @Test
    fun workerItemAndDateRules() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openForm(18, 15)

            // a worker's e-mail and mobile are checked when given
            openSubForm("Add workers", "Add Worker")
            app.type("First Name", "Jose")
            app.type("Last Name", "Rizal")
            app.type("Mobile Number", "12345")
            app.type("Email Address", "jose@")
            app.onNodeWithText("ADD").performScrollTo().performClick()
            app.waitForAll("Please enter a valid Mobile number")
            assertTrue(app.allText().contains("Please enter a valid email address"))
            app.field("Mobile Number").performTextClearance()
            app.field("Email Address").performTextClearance()
            add("Rizal")

            // a tool's quantity is a whole number from 1 to 999
            openSubForm("Add tools and equipment", "Add Tools and Equipment")
            app.type("Tool or Equipment", "Drill")
            app.type("Quantity", "0")
            app.onNodeWithText("ADD").performScrollTo().performClick()
            app.waitForAll("The minimum quantity required is 1")
            app.field("Quantity").performTextClearance()
            app.type("Quantity", "1")
            add("Drill")

            // a material's measurement: 2 to 20 letters, digits or spaces
            openSubForm("Add supplies and materials", "Add Supplies and Materials")
            app.type("Supply or Material", "Paint")
            app.type("Quantity", "4")
            app.type("Measurement", "l")
            app.onNodeWithText("ADD").performScrollTo().performClick()
            app.waitForAll("The minimum quantity required is 2 characters")
            app.field("Measurement").performTextClearance()
            app.type("Measurement", "gallons")
            add("Paint")

            // an end date before the start date is refused on the form
            app.onNodeWithText("SUBMIT APPLICATION").performScrollTo().performClick()
            app.waitForAll("End date cannot be before start date.")
            assertFalse(app.allText().contains("List is empty"))
        }
        assertTrue(permits.isEmpty())
    }
}
