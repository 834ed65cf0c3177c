/*
 * Drives Visitor Registration in MainActivity under Robolectric against the BackendRule backend.
 * It seeds visitors, visits, visitor_visits links and vehicles as JSON records, then checks the
 * records the app writes back. Waits look at the screen's whole text through waitForText and
 * waitForGone. Fields are found by layout: field picks the editable node right below a label, and
 * fieldShowing pins one by semantics id so it can be found again after its text changes. A visit
 * is stored as one visits record plus one link per visitor, and cancelling, letting in or turning
 * away a visitor changes that link's visit_status.
 */
package com.beltetro.visitor_management

import android.Manifest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.beltetro.BackendRule
import com.beltetro.VectorIconBitmapShadow
import com.beltetro.loseLogoHeaders
import com.beltetro.waitForShareChooser
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.gatepass.addButton
import com.beltetro.gatepass.openService
import com.beltetro.screenText
import com.beltetro.tap
import com.beltetro.waitFor
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDateTime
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
import standin.VISIT_CANCELLED
import standin.VISIT_DECLINED
import standin.VISIT_EXPECTED
import standin.recordWalkIn
import standin.str

/** Jobs 30-35: visitor registration (tabs, visitors, vehicles, scheduling, visit details, walk-ins). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class VisitorTest {
    /**
     * The backend is outermost in the chain, so it is up before the activity launches.
     */
    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    private val backend get() = backendRule.backend

    /**
     * Passes only when every given text is on screen at the same time. The quoted, joined texts
     * name the wait if it fails.
     */
    private fun waitForText(vararg texts: String) =
        waitUntil(texts.joinToString { "\"$it\"" }) { app.screenText().let { shown -> texts.all { it in shown } } }

    /**
     * The reverse check: passes once none of the texts is shown any more.
     */
    private fun waitForGone(vararg texts: String) =
        waitUntil(texts.joinToString(prefix = "no ") { "\"$it\"" }) { app.screenText().let { shown -> texts.none { it in shown } } }

    /** Like waitFor, but names what it waited for and shows every window when it times out. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        try {
            // Uses waitFor's default limit. Any failure becomes an AssertionError that carries the
            // screen's text.
            app.waitFor { condition() }
        } catch (e: Throwable) {
            throw AssertionError("timed out waiting for $what; the screen shows:\n" + app.screenText(), e)
        }
    }

    /** Lets the looper and the stand-in run for a while (the screen loads its lists in a chain). */
    private fun settle(ms: Long) {
        // waitFor gets a limit 5 s longer than the pause, so it cannot time out before the
        // deadline passes.
        val end = System.currentTimeMillis() + ms
        app.waitFor(ms + 5_000) { System.currentTimeMillis() >= end }
    }

    /** A visitor the seed user saved earlier; relationship ids are those of data/visitors.json. */
    private fun saveVisitor(first: String, last: String, relationship: Int): JsonObject {
        val visitor = JsonObject().apply {
            // nextId gives each record its own id, which the visit and link records then refer to.
            addProperty("id", backend.nextId()); addProperty("owner", "juandelacruz")
            addProperty("first_name", first); addProperty("middle_name", ""); addProperty("last_name", last)
            // The mobile number is 11 digits starting with 09, so it passes the contact-number
            // rule.
            addProperty("gender", "Female"); addProperty("mobile_number", "09171234567"); addProperty("image_url", "")
            addProperty("image_url_id", ""); addProperty("relationship_to_resident", relationship)
            addProperty("created_at", "2025-01-01T00:00:00")
        }
        // The record goes straight into the collection, so call this before the screen loads its
        // lists.
        backend.collection("visitors") += visitor
        return visitor
    }

    /** A visit the seed user scheduled earlier for the visitor, expected tomorrow; returns the visitor's link to it. */
    private fun expectVisit(visitor: JsonObject): JsonObject {
        val visit = JsonObject().apply {
            addProperty("id", backend.nextId()); addProperty("owner", "juandelacruz")
            // Tomorrow at 10:00 with seconds and nanos zeroed, written as LocalDateTime's ISO
            // text.
            addProperty("date_of_visit", LocalDateTime.now().plusDays(1).withHour(10).withMinute(0).withSecond(0).withNano(0).toString())
            addProperty("mobile_number", "09171234567"); addProperty("purpose_of_visit", 1); addProperty("type", "SCHEDULED")
            addProperty("special_instruction", ""); add("vehicles", JsonArray()); addProperty("created_at", "2025-01-01T00:00:00")
        }
        val link = JsonObject().apply {
            addProperty("id", backend.nextId()); addProperty("owner", "juandelacruz")
            addProperty("visit_id", visit.get("id").asInt); addProperty("visitor_id", visitor.get("id").asInt)
            // The status lives on the link; VISIT_EXPECTED makes the visitor show as expected on
            // the main list.
            addProperty("visit_status", VISIT_EXPECTED); addProperty("type", "SCHEDULED")
        }
        backend.collection("visits") += visit
        backend.collection("visitor_visits") += link
        return link
    }

    private fun linkStatus(link: JsonObject) = link.get("visit_status").asInt

    /**
     * Reads several string fields at once so whole records compare as one list.
     */
    private fun JsonObject.strs(vararg names: String) = names.map { str(it) }

    /** Logs in and opens Services -> Visitor Registration; waits until its lists have loaded. */
    private fun openVisitorRegistration() {
        app.openService("Visitor")
        waitForText("Search visitors")
        // "Search visitors" appears before the chained list loads finish, so a fixed 2 s pause
        // follows.
        settle(2_000)
    }

    /** The text field laid out right below the label. */
    private fun field(label: String): SemanticsNodeInteraction {
        // Searching the unmerged tree finds the label even when it is merged into a parent. The
        // label is the first match that is not itself editable.
        val labelNode = app.onAllNodes(hasText(label), useUnmergedTree = true).fetchSemanticsNodes()
            .first { it.config.getOrNull(SemanticsProperties.EditableText) == null }
        // Keeps the editable nodes whose top is at or below the label's bottom, with 1 px of
        // slack, and takes the nearest one.
        val target = app.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText)).fetchSemanticsNodes()
            .filter { it.boundsInRoot.top >= labelNode.boundsInRoot.bottom - 1 }
            .minBy { it.boundsInRoot.top }
        // Matching by semantics id keeps pointing at the same node after its text changes.
        return app.onNode(SemanticsMatcher("field below $label") { it.id == target.id })
    }

    /** The text field that shows the text now (found again by its id after its text changes). */
    private fun fieldShowing(text: String): SemanticsNodeInteraction {
        // fetchSemanticsNode fails unless exactly one field shows this text.
        val id = app.onNode(SemanticsMatcher("field showing $text") { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text })
            .fetchSemanticsNode().id
        return app.onNode(SemanticsMatcher("field that showed $text") { it.id == id })
    }

    /**
     * Takes the last clickable match, because on a sheet the button follows other nodes with the
     * same text, such as the ADD VEHICLE that opened the sheet.
     */
    private fun button(text: String) = app.onAllNodes(hasText(text) and hasClickAction()).onLast()

    private val proceed get() = app.onNodeWithText("PROCEED")

    /**
     * Each field is looked up fresh below its own label before typing.
     */
    private fun fillVehicle(brand: String, model: String, color: String, plate: String) {
        field("Brand").performTextInput(brand)
        field("Model").performTextInput(model)
        field("Color of the Vehicle").performTextInput(color)
        field("Plate Number").performTextInput(plate)
    }

    /** On the added visitors and vehicles page: Vehicles, then a Toyota Vios (ABC 1234) added to the visit. */
    private fun addToyotaToTheVisit() {
        app.onNodeWithText("Vehicles").performClick()
        app.onNodeWithText("ADD VEHICLE").performClick()
        waitForText("Vehicle Information")
        fillVehicle("Toyota", "Vios", "White", "ABC 1234")
        button("ADD VEHICLE").performClick()
        // The list row shows the brand and the plate joined by a comma.
        waitForText("Toyota, ABC 1234")
    }

    /** Searches the list for a word of [found] only, then for a word that matches nothing. */
    private fun searchNarrows(placeholder: String, found: String, other: String, noMatch: String?) {
        // Types only the first three characters of the found text.
        app.onNode(hasSetTextAction() and hasText(placeholder)).performTextInput(found.take(3))
        waitForGone(other)
        waitForText(found)
        // The field now shows exactly those three characters, which is how fieldShowing finds it
        // to clear it.
        fieldShowing(found.take(3)).apply { performTextClearance(); performTextInput("zzz") }
        waitForGone(found)
        // null skips the empty-state check for a list that shows no such message.
        noMatch?.let { waitForText(it) }
    }

    /** Answers the confirmation of deleting the vehicle. */
    private fun answerRemoveVehicle(answer: String) {
        app.onNodeWithContentDescription("Delete icon").performClick()
        // The prompt names the vehicle, so this helper fits only the Toyota that the other helpers
        // add.
        waitForText("Do you want to remove Toyota, ABC 1234?")
        app.onNodeWithText(answer).performClick()
    }

    /** Ticks the first pending walk-in and sends the action, with the instruction if any. */
    private fun answerFirstWalkIn(action: String, instruction: String? = null) {
        // The first toggleable node is the first pending walk-in's checkbox.
        app.onAllNodes(isToggleable()).onFirst().performClick()
        app.onNodeWithText("ACTIONS TO TAKE").performClick()
        waitForText("Actions to take")
        app.onNodeWithText(action).performClick()
        waitForText("Send Instructions")
        // The instruction is optional; turning a visitor away sends none.
        instruction?.let { field("Special Instructions").performTextInput(it) }
        button("SEND").performClick()
    }

    @Test
    fun scheduleAVisitForTwoVisitorsAndAVehicle() {
        saveVisitor("Maria", "Clara", 1)
        saveVisitor("Jose", "Rizal", 3)
        openVisitorRegistration()

        // visitor selection: both saved visitors
        app.onNode(addButton).performClick()
        // An empty middle name leaves two spaces between first and last name.
        waitForText("Select Visitor", "Jose  Rizal")
        for (name in listOf("Maria  Clara", "Jose  Rizal")) {
            // Scroll each name into view before tapping, since the list can be taller than the
            // screen.
            app.onNode(hasScrollAction()).performScrollToNode(hasText(name))
            app.onNodeWithText(name).performClick()
        }
        waitForText("2 visitors selected")
        proceed.performClick()

        // added visitors and vehicles: one vehicle for the visit
        waitForText("ADD ANOTHER VISITOR")
        addToyotaToTheVisit()
        // after a vehicle's edit sheet is closed, ADD VEHICLE opens an empty sheet to add one
        app.onNodeWithContentDescription("Edit icon").performClick()
        waitForText("SAVE CHANGES")
        app.onNodeWithContentDescription("Close icon").performClick()
        waitForGone("SAVE CHANGES")
        app.tap(app.onNodeWithText("ADD VEHICLE"))
        waitForText("Vehicle Information")
        assertFalse("opened to edit Toyota", app.screenText().contains("SAVE CHANGES"))
        app.tap(app.onNodeWithContentDescription("Close icon"))
        waitForGone("Vehicle Information")
        proceed.performClick()

        // schedule: PROCEED waits for date, time and purpose, and a contact number of 11 digits
        waitForText("Schedule Date of Visit")
        // PROCEED stays disabled until the date, time and purpose are all set.
        proceed.assertIsNotEnabled()
        field("Date of Visit").performClick()
        waitForText("Select date")
        // The date picker labels today starting with "Today, ".
        app.onNode(hasText("Today, ", substring = true)).performClick()
        waitForGone("Select date")
        proceed.assertIsNotEnabled()
        field("Expected Time").performClick()
        waitForText("Confirm")
        app.onNodeWithText("Confirm").performClick()
        waitForGone("Confirm")
        proceed.assertIsNotEnabled()
        field("Purpose of Visit").performClick()
        waitForText("Social Visit")
        app.onNodeWithText("Social Visit").performClick()
        // PROCEED is enabled before any number is typed. Once the field has been touched,
        // malformed or blank input disables it.
        proceed.assertIsEnabled()
        // Ten digits, one short.
        field("Contact Number").performTextInput("0917123456")
        waitForText("Please enter a valid 11-digit Mobile Number.")
        proceed.assertIsNotEnabled()
        field("Contact Number").performTextClearance()
        waitForText("Please add your Mobile Number. Keep it at 11 digits only.")
        proceed.assertIsNotEnabled()
        field("Contact Number").performTextInput("09171234567")
        // Both error messages contain "Mobile Number", so its absence means neither is shown.
        waitForGone("Mobile Number")
        // Scroll first, because the button can sit below the visible area on this screen size.
        proceed.performScrollTo().performClick()

        // summary, then the visit is stored for both visitors with the vehicle
        waitForText("Scheduled Visit Summary")
        val summary = app.screenText()
        listOf("2 visitors", "1 vehicle", "Social Visit", "09171234567").forEach { assertTrue(it, summary.contains(it)) }
        app.onNodeWithText("SCHEDULE VISIT").performClick()
        waitForText("Successfully scheduled visitor appointment")
        // single() checks that exactly one visit was stored.
        val visit = backend.collection("visits").single()
        assertEquals("09171234567", visit.str("mobile_number"))
        // Social Visit is stored as purpose id 1.
        assertEquals(1, visit.get("purpose_of_visit").asInt)
        assertEquals("ABC 1234", visit.getAsJsonArray("vehicles").single().asJsonObject.str("plate_number"))
        // There is one link per visitor, both for this visit and both expected.
        assertEquals(2, backend.collection("visitor_visits").count { it.get("visit_id") == visit.get("id") && linkStatus(it) == VISIT_EXPECTED })

        // back on the main screen both visitors are expected
        app.onNodeWithText("OKAY").performClick()
        waitForText("Maria  Clara", "Jose  Rizal", "Search visitors")
    }

    @Test
    fun aVehicleLeftWithAnAbandonedRequestIsNotSentWithTheNextVisit() {
        saveVisitor("Maria", "Clara", 1)
        openVisitorRegistration()
        // This runs twice, and the second run must start a fresh request.
        val selectMariaAndProceed = {
            app.onNode(addButton).performClick()
            waitForText("Select Visitor", "Maria  Clara")
            app.onNodeWithText("Maria  Clara").performClick()
            waitForText("1 visitor selected")
            proceed.performClick()
            waitForText("ADD ANOTHER VISITOR")
        }

        // a vehicle is added, then the request is left: ADD ANOTHER VISITOR, and back out of the selection
        selectMariaAndProceed()
        addToyotaToTheVisit()
        // The vehicle stays in the request, and then the request is abandoned from the Visitors
        // tab.
        app.onNodeWithText("Visitors").performClick()
        waitForText("ADD ANOTHER VISITOR")
        app.tap(app.onNodeWithText("ADD ANOTHER VISITOR"))
        waitForText("Select Visitor")
        // Back from the selection screen returns to the main screen and abandons the request.
        app.runOnUiThread { app.activity.onBackPressedDispatcher.onBackPressed() }
        waitForText("Search visitors")

        // the next visit, without a vehicle
        selectMariaAndProceed()
        proceed.performClick()
        waitForText("Schedule Date of Visit")
        field("Date of Visit").performClick()
        waitForText("Select date")
        app.onNode(hasText("Today, ", substring = true)).performClick()
        waitForGone("Select date")
        field("Expected Time").performClick()
        waitForText("Confirm")
        app.onNodeWithText("Confirm").performClick()
        waitForGone("Confirm")
        field("Purpose of Visit").performClick()
        waitForText("Social Visit")
        app.onNodeWithText("Social Visit").performClick()
        field("Contact Number").performTextInput("09171234567")
        proceed.performScrollTo().performClick()
        waitForText("Scheduled Visit Summary")
        app.onNodeWithText("SCHEDULE VISIT").performClick()
        waitForText("Successfully scheduled visitor appointment")
        // The earlier Toyota must not carry over: the new visit's vehicles array is empty.
        assertEquals(0, backend.collection("visits").single().getAsJsonArray("vehicles").size())
    }

    @Test
    fun addAVisitorThenEditThem() {
        openVisitorRegistration()

        // with no saved visitors the + button opens the visitor form
        app.onNode(addButton).performClick()
        waitForText("Add Visitor Information", "Relationship to Resident")
        button("ADD VISITOR").assertIsNotEnabled()
        // Editable fields in order: first, middle and last name, then the relationship picker at
        // index 3.
        val names = app.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText))
        names[0].performTextInput("Ana")
        names[1].performTextInput("Cruz")
        names[2].performTextInput("Santos")
        app.onNodeWithText("Female").performClick()
        // Still disabled, because no relationship has been chosen.
        button("ADD VISITOR").assertIsNotEnabled()
        names[3].performScrollTo().performClick()
        waitForText("Friend")
        app.onNodeWithText("Friend").performClick()
        button("ADD VISITOR").performScrollTo().performClick()

        // the stored visitor, then the selection screen lists them already selected
        waitForText("Select Visitor", "Ana Cruz Santos", "1 visitor selected")
        val visitor = backend.collection("visitors").single()
        val stored = { visitor.strs("first_name", "middle_name", "last_name", "gender", "relationship_to_resident") }
        // Friend is stored as relationship id 3.
        assertEquals(listOf("Ana", "Cruz", "Santos", "Female", "3"), stored())

        // a second visitor right after, without a middle name, is stored with their own names
        app.onNodeWithText("Can't find your visitor? You can add them first.").performClick()
        waitForText("Add Visitor Information")
        names[0].performTextInput("Ben")
        // Index 1 is skipped, so the check below shows the second visitor does not reuse Ana's
        // middle name.
        names[2].performTextInput("Reyes")
        app.onNodeWithText("Male").performClick()
        names[3].performScrollTo().performClick()
        waitForText("Friend")
        app.onNodeWithText("Friend").performClick()
        button("ADD VISITOR").performScrollTo().performClick()
        // The new visitor joins the selection, which makes 2.
        waitForText("Select Visitor", "2 visitors selected")
        // last() is the visitor just added.
        assertEquals(listOf("Ben", "", "Reyes"), backend.collection("visitors").last().strs("first_name", "middle_name", "last_name"))

        // editing from the visit's list of visitors: names, gender and relationship
        proceed.performClick()
        waitForText("ADD ANOTHER VISITOR")
        app.onAllNodes(hasContentDescription("Edit icon")).onFirst().performClick()
        waitForText("Edit Visitor Information", "<Santos>")
        // Nothing has changed yet, so SAVE CHANGES is disabled.
        button("SAVE CHANGES").assertIsNotEnabled()
        fieldShowing("Ana").apply { performTextClearance(); performTextInput("Anna") }
        app.onNodeWithText("Male").performClick()
        // The relationship field shows Friend, and tapping it offers the choices, including
        // Family.
        fieldShowing("Friend").performClick()
        button("Family").performClick()
        button("SAVE CHANGES").performClick()
        // Waits until the backend's record shows the edit before comparing all the fields.
        waitUntil("the edit to be stored") { visitor.str("first_name") == "Anna" }
        // Family is stored as relationship id 1.
        assertEquals(listOf("Anna", "Cruz", "Santos", "Male", "1"), stored())
        waitForGone("Edit Visitor Information")
        waitForText("Anna Cruz Santos")
    }

    @Test
    fun vehiclesAreAddedEditedAndDeletedOnlyAfterConfirming() {
        openVisitorRegistration()
        app.onNodeWithText("Vehicles").performClick()
        waitForText("Search vehicles")

        // On the Vehicles tab, + opens the vehicle form.
        app.onNode(addButton).performClick()
        waitForText("Vehicle Information")
        fillVehicle("Toyota", "Vios", "White", "ABC 1234")
        button("ADD VEHICLE").performClick()
        waitForText("Toyota, ABC 1234")
        // single() checks that exactly one vehicle was stored, with the four values typed in.
        val vehicle = backend.collection("vehicles").single()
        assertEquals(listOf("Toyota", "Vios", "White", "ABC 1234"), vehicle.strs("brand", "model", "color", "plate_number"))

        app.onNodeWithContentDescription("Edit icon").performClick()
        waitForText("SAVE CHANGES")
        field("Color of the Vehicle").performTextClearance()
        // An empty colour disables SAVE CHANGES.
        button("SAVE CHANGES").assertIsNotEnabled()
        field("Color of the Vehicle").performTextInput("Red")
        button("SAVE CHANGES").performClick()
        // Waits for the stored record to change before checking the list.
        waitUntil("the colour to be stored") { vehicle.str("color") == "Red" }
        waitForText("Red")
        waitForGone("SAVE CHANGES")
        // Lets the list settle after the sheet closes, before the delete prompt is opened.
        settle(1_500)

        // cancelling the confirmation keeps the vehicle
        answerRemoveVehicle("CANCEL")
        waitForGone("Do you want to remove")
        // The pause gives a wrongly sent delete time to reach the backend before counting.
        settle(500)
        assertEquals(1, backend.collection("vehicles").size)

        answerRemoveVehicle("YES")
        // Only after YES does the stored vehicle go away.
        waitUntil("the vehicle to be deleted") { backend.collection("vehicles").isEmpty() }
        waitForGone("Toyota, ABC 1234")
    }

    /** Opens the QR card of an expected visit of Maria's and returns the visit. */
    private fun openVisitQrCard(): JsonObject {
        // The media permissions are granted up front, so sharing the card is not stopped by a
        // permission request.
        shadowOf(app.activity.application).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        )
        val link = expectVisit(saveVisitor("Maria", "Clara", 1))
        openVisitorRegistration()
        // The expected visit makes Maria show on the main list.
        waitForText("Maria  Clara")

        app.onNodeWithText("Maria  Clara").performClick()
        waitForText("Date of Visits")
        waitForText("QR code will be used for Visitor's Verification")
        app.onNodeWithContentDescription("Share QR").performClick()
        waitForText("This identification card is only valid for")
        return link
    }

    /** The card shares once the property's logo header (the stand-in's seed) has loaded. */
    @Test
    @Config(shadows = [VectorIconBitmapShadow::class])
    fun visitDetailsShowTheQrAndCancelTheVisit() {
        val link = openVisitQrCard()
        // Waits for the share chooser to start, then back returns to the visit details.
        app.waitForShareChooser()
        app.runOnUiThread { app.activity.onBackPressedDispatcher.onBackPressed() }
        waitForText("Date of Visits")

        // The delete icon can be below the visible area, so scroll to it first.
        app.onNode(hasScrollAction()).performScrollToNode(hasContentDescription("Delete icon"))
        app.onNodeWithContentDescription("Delete icon").performClick()
        waitForText("Cancel Visit?")
        app.onNodeWithText("YES").performClick()
        // Cancelling changes the link's status, not the visit record.
        waitUntil("the visit to be cancelled") { linkStatus(link) == VISIT_CANCELLED }
    }

    /** A logo header that cannot be loaded leaves its place empty; the card still shares. */
    @Test
    @Config(shadows = [VectorIconBitmapShadow::class])
    fun visitQrCardSharesWhenTheLogoHeaderCannotBeLoaded() {
        // Removes this user's logo headers from the backend, so the card has none to load.
        backend.loseLogoHeaders("juandelacruz")
        openVisitQrCard()
        app.waitForShareChooser()
    }

    @Test
    fun walkInsShowAsPendingAndOneIsLetInAndOneTurnedAway() {
        // recordWalkIn returns the link, whose status and answers are read later.
        val pedro = backend.recordWalkIn("juandelacruz", "Pedro", "Penduko")
        val juan = backend.recordWalkIn("juandelacruz", "Juana", "Luna")
        openVisitorRegistration()
        // the badge counts the walk-ins waiting for an answer
        waitUntil("the badge") { app.onAllNodes(hasText("2")).fetchSemanticsNodes().isNotEmpty() }

        // Matches only the clickable Visitor icon.
        app.onNode(hasContentDescription("Visitor icon") and hasClickAction()).performClick()
        waitForText("Pending Visitors - 2")
        // The first row is Pedro's walk-in, so his link is the one awaited.
        answerFirstWalkIn("Allowed to visit the unit", "Please come up")
        waitUntil("the walk-in to be let in") { linkStatus(pedro) == VISIT_EXPECTED }
        // The instruction text is stored on the link.
        assertEquals("Please come up", pedro.str("instruction"))
        // The heading turns singular once one walk-in is left.
        waitForText("Pending Visitor - 1")

        answerFirstWalkIn("Don't allow visitor in the property")
        waitUntil("the walk-in to be turned away") { linkStatus(juan) == VISIT_DECLINED }
        // Turning a visitor away stores the chosen action's text on the link.
        assertEquals("Don't allow visitor in the property", juan.str("action"))
        // The apostrophe is the right single quotation mark, as the screen renders it.
        waitForText("You Don\u2019t Have Visitors Yet")

        // the walk-in let in is expected now; their information (no relationship) opens for editing
        app.runOnUiThread { app.activity.onBackPressedDispatcher.onBackPressed() }
        waitForText("Pedro  Penduko")
        app.onNodeWithText("Pedro  Penduko").performClick()
        waitForText("Visitor Information")
        app.onNodeWithText("Visitor Information").performClick()
        // the tab's list may still be settling: scroll to the button and tap it once it is there
        app.waitFor {
            runCatching {
                app.onNode(hasScrollAction()).performScrollToNode(hasText("EDIT INFORMATION"))
                app.onNodeWithText("EDIT INFORMATION").performClick()
            }.isSuccess
        }
        // No relationship was recorded for the walk-in, so the picker shows its prompt and SAVE
        // CHANGES starts disabled.
        waitForText("Edit Visitor Information", "<Pedro>", "Select one that applies")
        button("SAVE CHANGES").assertIsNotEnabled()
    }

    @Test
    fun theFilterNarrowsExpectedVisitsByRelationship() {
        expectVisit(saveVisitor("Maria", "Clara", 1))
        expectVisit(saveVisitor("Jose", "Rizal", 3))
        openVisitorRegistration()
        waitForText("Maria  Clara", "Jose  Rizal")

        app.onNodeWithContentDescription("Search filter icon").performClick()
        waitForText("Filter Visitor List")
        // Excludes Maria's row, which can also show Family, so only the chip matches.
        val familyChip = hasText("Family") and hasClickAction() and !hasText("Maria  Clara")
        // The chips appear only after the relationships have loaded.
        waitUntil("the relationship chips") { app.onAllNodes(familyChip).fetchSemanticsNodes().isNotEmpty() }
        app.onNode(familyChip).performClick()
        app.onNodeWithText("APPLY FILTERS").performClick()
        // Applying the filter closes the sheet and hides Jose, whose relationship is Friend.
        waitForGone("Filter Visitor List", "Jose  Rizal")
        waitForText("Maria  Clara")

        // the chip of the applied filter removes it again
        app.onNodeWithContentDescription("Remove icon").performClick()
        // The applied filter's chip is gone once no "[Remove icon]" text is shown.
        waitForGone("[Remove icon]")
        waitForText("Maria  Clara", "Jose  Rizal")
    }

    @Test
    fun aSearchWordNarrowsEachList() {
        expectVisit(saveVisitor("Maria", "Clara", 1))
        expectVisit(saveVisitor("Jose", "Rizal", 3))
        // Two vehicles are seeded directly, so the vehicle list has something to narrow.
        for ((brand, plate) in listOf("Toyota" to "ABC 1234", "Honda" to "XYZ 987")) {
            backend.collection("vehicles") += JsonObject().apply {
                addProperty("id", backend.nextId()); addProperty("owner", "juandelacruz"); addProperty("brand", brand)
                addProperty("model", "Sedan"); addProperty("color", "White"); addProperty("plate_number", plate)
                addProperty("created_at", "2025-01-01T00:00:00")
            }
        }
        openVisitorRegistration()
        waitForText("Maria  Clara", "Jose  Rizal")

        searchNarrows("Search visitors", "Maria  Clara", "Jose  Rizal", "No Matching Results")
        app.onNodeWithText("Vehicles").performClick()
        waitForText("Toyota, ABC 1234", "Honda, XYZ 987")
        searchNarrows("Search vehicles", "Toyota, ABC 1234", "Honda, XYZ 987", "No Matching Results")

        // the visitor selection screen (its empty list shows no rows), once it has loaded its list
        app.onNodeWithText("Visitors").performClick()
        app.onNode(addButton).performClick()
        waitForText("Select Visitor", "Maria  Clara", "Jose  Rizal")
        // The selection list loads after the screen appears, so it gets time before typing starts.
        settle(1_500)
        // null, because the selection screen shows no empty-state text.
        searchNarrows("Search visitor name", "Maria  Clara", "Jose  Rizal", null)
    }
}
