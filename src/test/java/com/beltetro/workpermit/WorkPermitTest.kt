/*
 * UI tests for the Work Permit service, run under Robolectric against an in-process backend that
 * the tests both seed and inspect. storePermit builds nested permit records with json and one and
 * stores them in the "workpermits" collection. The apply flows run openForm, then fill and add for
 * each worker, tool or material, with pickPhoto between a worker's fill and add. Each test
 * launches MainActivity itself or through the shared list helper, then checks both the screen text
 * and what the backend stored.
 */
package com.beltetro.workpermit

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.beltetro.BackendRule
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.gatepass.addButton
import com.beltetro.gatepass.checkListSearchDetailsAndDeepLink
import com.beltetro.gatepass.choose
import com.beltetro.gatepass.field
import com.beltetro.gatepass.openService
import com.beltetro.gatepass.pickDate
import com.beltetro.gatepass.type
import com.beltetro.screenText
import com.beltetro.tap
import com.beltetro.waitForText
import com.beltetro.SEED_USERNAME
import com.beltetro.waitFor
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import standin.str

/** Services → Work Permit: the list with its search and details (also by deep link), and applying. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class WorkPermitTest {
    /**
     * Holds the backend whose "workpermits" and "files" collections are seeded and checked here,
     * so it has to be up before any screen loads.
     */
    private val backendRule = BackendRule()
    /**
     * This rule starts no activity. Tests launch MainActivity with ActivityScenario, and the rule
     * drives whatever compose content that activity shows.
     */
    private val app = createEmptyComposeRule()

    /**
     * The backend rule is outermost, so it starts before the compose rule and is torn down after
     * it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    /**
     * A getter, so the collection is looked up on each access rather than once when the test class
     * is built.
     */
    private val permits get() = backendRule.backend.collection("workpermits")

    /** A JSON object of [fields]: numbers and JSON values as they are, anything else as text. */
    private fun json(vararg fields: Pair<String, Any>) = JsonObject().apply {
        // The JsonElement branch keeps arrays and objects nested; without it they would reach
        // toString and be stored as quoted text. For example, "status" to 1 is stored as the
        // number 1, "quantity" to "1" as the text "1", and a Boolean as "true".
        for ((name, value) in fields) when (value) {
            is Number -> addProperty(name, value)
            is JsonElement -> add(name, value)
            else -> addProperty(name, value.toString())
        }
    }

    /** A list of one record of [fields], with the id the stand-in gives each record. */
    private fun one(vararg fields: Pair<String, Any>) =
        JsonArray().apply { add(json("id" to backendRule.backend.nextId(), *fields)) }

    /** A permit of the seed user, with one worker, tool and material, as the stand-in stores it. */
    private fun storePermit(description: String, worker: String, tool: String, material: String): Int {
        // The same id is the record id and the suffix of the transaction id, so id 7 gives "WP-7".
        val id = backendRule.backend.nextId()
        // Shared by the permit, its tool and its material, so every row carries the same creation
        // time.
        val created = "2026-12-01T09:00:00"
        // The worker's name is split at its first space: "Mary Ann Cruz" gives first name "Mary"
        // and last name "Ann Cruz". A name with no space lands whole in both fields.
        permits += json("id" to id, "owner" to SEED_USERNAME, "transaction_id" to "WP-$id", "approval_status" to "Pending",
            "approver" to "", "notes" to "", "description" to description, "property" to "PRP001", "building" to "Tower A",
            "unit" to "A-1201", "valid_date_from" to "2026-12-15", "valid_date_to" to "2026-12-18", "created_at" to created,
            "workers" to one("first_name" to worker.substringBefore(' '), "middle_name" to "",
                "last_name" to worker.substringAfter(' '), "email" to "", "mobile" to "09171112222", "image_url" to "",
                "employee_id" to ""),
            "tools" to one("name" to tool, "quantity" to "1", "status" to 1, "created_at" to created),
            "materials" to one("name" to material, "quantity" to "4", "unit" to "gallons", "status" to 1,
                "created_at" to created))
        // Callers use the id to address one stored permit, as the deep link in
        // listSearchDetailsAndDeepLink does.
        return id
    }

    /** Opens the list (empty) and its form, and fills the permit's own fields. */
    private fun openForm(startDay: Int, endDay: Int) {
        // Expects an already launched activity and no stored permits, since it waits for the
        // empty-list text before opening the form.
        app.openService("Work Permit")
        app.waitForText("List is empty")
        app.onNode(addButton).performClick()
        app.waitForText("Work Title")
        app.type("Work Title", "Kitchen renovation")
        app.choose("Select a building", "Tower A")
        app.choose("Select a unit", "A-1201")
        // Day-of-month numbers go to pickDate. workerItemAndDateRules passes 18 and then 15 so
        // that the end date comes before the start date.
        app.pickDate("Start Date", startDay)
        app.pickDate("End Date", endDay)
    }

    /** Opens a sub-form from the permit form by its button, waits for its title and types [fields] (label to text). */
    private fun fill(button: String, title: String, vararg fields: Pair<String, String>) {
        // Scrolls first because the sub-form buttons sit below the top fields of a long form.
        app.onNodeWithText(button).performScrollTo().performClick()
        app.waitForText(title)
        // Labels are typed in the order given, each into the field found by its label.
        for ((label, text) in fields) app.type(label, text)
    }

    /**
     * Gives the worker sub-form a photo from the gallery: the picker answers with an image of the
     * device, which the form then shows.
     */
    private fun pickPhoto(scenario: ActivityScenario<MainActivity>) {
        // Writes a 40 by 40 PNG into the cache directory. FileProvider then turns it into a
        // content Uri, which the picker hands back as its result.
        val context = ApplicationProvider.getApplicationContext<Context>()
        val file = File(context.cacheDir, "worker-id.png")
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        app.onNodeWithText("Add Image Files").performScrollTo().performClick()
        // Polls the activity's shadow until it has started an activity for a result. The elvis
        // keeps an intent that was already found if a later poll returns null.
        var picker: ShadowActivity.IntentForResult? = null
        app.waitFor { scenario.onActivity { picker = shadowOf(it).nextStartedActivityForResult ?: picker }; picker != null }
        val image = FileProvider.getUriForFile(context, "com.beltetro.provider", file)
        // Answers with the very intent the picker was started with, so the result reaches the
        // request that is waiting for it. The answer is RESULT_OK, with the image Uri as its data.
        scenario.onActivity { shadowOf(it).receiveResult(picker!!.intent, Activity.RESULT_OK, Intent().setData(image)) }
        // The form shows this marker once it has accepted the image.
        app.waitForText("[Attachment]")
    }

    /** Taps the sub-form's ADD and waits for the permit form to show [shown]. */
    private fun add(shown: String) {
        // Scrolls to ADD before tapping, since it sits below the sub-form's fields.
        app.tap(app.onNodeWithText("ADD").performScrollTo())
        // The permit form title and the new item must both be on screen. This way a rejected ADD,
        // or a sub-form still in front, does not count as added.
        app.waitFor(20_000) { app.screenText().contains("Work Title") && app.screenText().contains(shown) }
    }

    @Test
    fun listSearchDetailsAndDeepLink() {
        // Two permits let the search query match one and the miss query match none. The second
        // permit's id builds the deep link.
        storePermit("Kitchen renovation", "Jose Rizal", "Drill", "Paint")
        val wiring = storePermit("Electrical rewiring", "Andres Bonifacio", "Ladder", "Cable")
        app.checkListSearchDetailsAndDeepLink("Work Permit", prefix = "", first = "Kitchen renovation",
            second = "Electrical rewiring", query = "rewiring", miss = "plumbing", loaded = "Ladder",
            details = listOf("Andres", "Cable", "December 15, 2026"), link = "portalapp://app.example/work-permit/$wiring")
    }

    @Test
    fun permitForConfirmationShowsSoInTheList() {
        storePermit("Roof repair", "Jose Rizal", "Drill", "Paint")
        // Edits the stored record in place; last() is the permit just stored.
        permits.last().addProperty("approval_status", "For Confirmation")
        ActivityScenario.launch(MainActivity::class.java).use {
            app.openService("Work Permit")
            app.waitForText("Roof repair")
            // The list shows the status as an upper-case constant with an underscore, not as the
            // stored wording.
            assertTrue(app.screenText().contains("FOR_CONFIRMATION"))
            assertFalse(app.screenText().contains("APPROVED"))
        }
    }

    /** Two workers (the first with a photo, uploaded before the worker is added), a tool and a material. */
    @Test
    fun applyingWithTwoWorkersAToolAndAMaterialShowsTheNewPermit() {
        // the user has let the app read their photos
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The gallery permission is granted before launch, so the photo picker can open without a
        // permission prompt.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openForm(15, 18)
            fill("Add workers", "Add Worker", "First Name" to "Jose", "Last Name" to "Rizal",
                "Mobile Number" to "09171112222", "Email Address" to "jose@example.com")
            pickPhoto(scenario)
            add("Rizal")
            fill("Add workers", "Add Worker", "First Name" to "Andres", "Last Name" to "Bonifacio")
            add("Bonifacio")
            fill("Add tools and equipment", "Add Tools and Equipment", "Tool or Equipment" to "Drill", "Quantity" to "2")
            add("Drill")
            fill("Add supplies and materials", "Add Supplies and Materials", "Supply or Material" to "Paint",
                "Quantity" to "4", "Measurement" to "gallons")
            add("Paint")
            app.onNodeWithText("SUBMIT APPLICATION").performScrollTo().performClick()
            // Submission has finished once the list shows PENDING and the form title is gone.
            app.waitFor(30_000) { app.screenText().contains("PENDING") && !app.screenText().contains("Work Title") }
            assertTrue(app.screenText().contains("Kitchen renovation"))
        }
        // single() also fails the test unless exactly one permit was stored.
        val permit = permits.single()
        assertEquals("Kitchen renovation", permit.str("description"))
        assertEquals("A-1201", permit.str("unit"))
        // Only the day is checked, because pickDate sets just the day of month.
        assertTrue(permit.str("valid_date_from").endsWith("-15"))
        assertTrue(permit.str("valid_date_to").endsWith("-18"))
        val workers = permit.getAsJsonArray("workers").map { it.asJsonObject }
        assertEquals(listOf("Jose Rizal", "Andres Bonifacio"), workers.map { it.str("first_name") + " " + it.str("last_name") })
        assertEquals("jose@example.com", workers[0].str("email"))
        // The uploaded photo becomes one file record owned by the seed user. Only the first
        // worker's image_url points at it; the second worker's stays empty.
        val photo = backendRule.backend.collection("files").single()
        assertEquals(SEED_USERNAME, photo.str("owner"))
        assertEquals(listOf("${backendRule.backend.url}/files/${photo.str("id")}", ""), workers.map { it.str("image_url") })
        val tool = permit.getAsJsonArray("tools").single().asJsonObject
        // Comparing pairs checks name and quantity in one assertion.
        assertEquals("Drill" to "2", tool.str("name") to tool.str("quantity"))
        val material = permit.getAsJsonArray("materials").single().asJsonObject
        assertEquals(listOf("Paint", "4", "gallons"), listOf(material.str("name"), material.str("quantity"), material.str("unit")))
    }

    @Test
    fun workerItemAndDateRules() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // The start and end days are reversed on purpose, for the date check at the end.
            openForm(18, 15)

            // a worker's e-mail and mobile are checked when given
            fill("Add workers", "Add Worker", "First Name" to "Jose", "Last Name" to "Rizal",
                "Mobile Number" to "12345", "Email Address" to "jose@")
            // A plain click instead of add(), because the sub-form must stay open and show its
            // errors.
            app.onNodeWithText("ADD").performScrollTo().performClick()
            app.waitForText("Please enter a valid Mobile number")
            assertTrue(app.screenText().contains("Please enter a valid email address"))
            // Once cleared, the optional fields pass, since mobile and e-mail are checked only
            // when given.
            app.field("Mobile Number").performTextClearance()
            app.field("Email Address").performTextClearance()
            add("Rizal")

            // a tool's quantity is a whole number from 1 to 999
            fill("Add tools and equipment", "Add Tools and Equipment", "Tool or Equipment" to "Drill", "Quantity" to "0")
            app.onNodeWithText("ADD").performScrollTo().performClick()
            app.waitForText("The minimum quantity required is 1")
            app.field("Quantity").performTextClearance()
            app.type("Quantity", "1")
            add("Drill")

            // so is a material's; its measurement: 2 to 20 letters, digits or spaces
            fill("Add supplies and materials", "Add Supplies and Materials", "Supply or Material" to "Paint",
                "Quantity" to "0", "Measurement" to "l")
            app.onNodeWithText("ADD").performScrollTo().performClick()
            // Quantity 0 and the one-letter measurement are both rejected at once, each with its
            // own message.
            app.waitForText("The minimum quantity required is 2 characters")
            assertTrue(app.screenText().contains("The minimum quantity required is 1"))
            app.field("Quantity").performTextClearance()
            app.type("Quantity", "4")
            app.field("Measurement").performTextClearance()
            app.type("Measurement", "gallons")
            add("Paint")

            // an end date before the start date is refused on the form
            app.onNodeWithText("SUBMIT APPLICATION").performScrollTo().performClick()
            app.waitForText("End date cannot be before start date.")
            // The form stays open and the list is not reached.
            assertFalse(app.screenText().contains("List is empty"))
        }
        // Neither a refused submission nor the refused sub-forms stored a permit.
        assertTrue(permits.isEmpty())
    }
}
