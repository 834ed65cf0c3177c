package com.beltetro.visitor_management

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.ComposeTestRule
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
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.home.closePromotions
import com.beltetro.logIn
import com.beltetro.waitFor
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.VISIT_CANCELLED
import standin.VISIT_DECLINED
import standin.VISIT_EXPECTED
import standin.recordWalkIn
import standin.str

/** The texts, field values and content descriptions of every window (dialogs and sheets too). */
private fun ComposeTestRule.allText(): String {
    val lines = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { lines += "[$it]" }
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { lines += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { lines += "<${it.text}>" }
        node.children.forEach { walk(it) }
    }
    onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { walk(it) }
    return lines.filter { it.isNotBlank() }.joinToString("\n")
}

/** Jobs 30-35: visitor registration (tabs, visitors, vehicles, scheduling, visit details, walk-ins). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class VisitorTest {
    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    private val backend get() = backendRule.backend

    private fun waitForText(text: String) = waitUntil("text $text") { app.allText().contains(text) }

    /** Like waitFor, but names what it waited for and shows every window when it times out. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        try {
            app.waitFor { condition() }
        } catch (e: Throwable) {
            throw AssertionError("timed out waiting for $what; the screen shows:\n" + app.allText())
        }
    }

    /** Lets the looper and the stand-in run for a while (the screen loads its lists in a chain). */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        app.waitFor(ms + 5_000) { System.currentTimeMillis() >= end }
    }

    /** A visitor the seed user saved earlier; relationship ids are those of data/visitors.json. */
    private fun saveVisitor(first: String, last: String, relationship: Int): JsonObject {
        val visitor = JsonObject().apply {
            addProperty("id", backend.nextId()); addProperty("owner", "juandelacruz")
            addProperty("first_name", first); addProperty("middle_name", ""); addProperty("last_name", last)
            addProperty("gender", "Female"); addProperty("mobile_number", "09171234567"); addProperty("image_url", "")
            addProperty("image_url_id", ""); addProperty("relationship_to_resident", relationship)
            addProperty("created_at", "2025-01-01T00:00:00")
        }
        backend.collection("visitors") += visitor
        return visitor
    }

    /** A visit the seed user scheduled earlier for the visitor, expected tomorrow; returns the visitor's link to it. */
    private fun expectVisit(visitor: JsonObject): JsonObject {
        val visit = JsonObject().apply {
            addProperty("id", backend.nextId()); addProperty("owner", "juandelacruz")
            addProperty("date_of_visit", LocalDateTime.now().plusDays(1).withHour(10).withMinute(0).withSecond(0).withNano(0).toString())
            addProperty("mobile_number", "09171234567"); addProperty("purpose_of_visit", 1); addProperty("type", "SCHEDULED")
            addProperty("special_instruction", ""); add("vehicles", JsonArray()); addProperty("created_at", "2025-01-01T00:00:00")
        }
        val link = JsonObject().apply {
            addProperty("id", backend.nextId()); addProperty("owner", "juandelacruz")
            addProperty("visit_id", visit.get("id").asInt); addProperty("visitor_id", visitor.get("id").asInt)
            addProperty("visit_status", VISIT_EXPECTED); addProperty("type", "SCHEDULED")
        }
        backend.collection("visits") += visit
        backend.collection("visitor_visits") += link
        return link
    }

    private fun linkStatus(link: JsonObject) = link.get("visit_status").asInt

    /** Logs in and opens Services -> Visitor Registration; waits until its lists have loaded. */
    private fun openVisitorRegistration() {
        app.logIn()
        app.closePromotions()
        waitUntil("line 129") { app.allText().contains("[Services icon]") }
        app.onNodeWithContentDescription("Services icon").performClick()
        // the menu shows its tiles, then a spinner while it fetches the forms, then the tiles again
        var since = Long.MAX_VALUE
        waitUntil("the services menu to settle") {
            if (app.onAllNodes(hasContentDescription("Visitor icon")).fetchSemanticsNodes().isEmpty()) since = Long.MAX_VALUE
            else if (since == Long.MAX_VALUE) since = System.currentTimeMillis()
            System.currentTimeMillis() - since >= 2_000
        }
        app.onNodeWithContentDescription("Visitor icon").performClick()
        waitForText("Search visitors")
        settle(2_000)
    }

    /** The text field laid out right below the label. */
    private fun field(label: String): SemanticsNodeInteraction {
        val labelNode = app.onAllNodes(hasText(label), useUnmergedTree = true).fetchSemanticsNodes()
            .first { it.config.getOrNull(SemanticsProperties.EditableText) == null }
        val target = app.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText)).fetchSemanticsNodes()
            .filter { it.boundsInRoot.top >= labelNode.boundsInRoot.bottom - 1 }
            .minBy { it.boundsInRoot.top }
        return app.onNode(SemanticsMatcher("field below $label") { it.id == target.id })
    }

    private val fab = SemanticsMatcher("floating action button") { node ->
        node.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
            node.config.getOrNull(SemanticsProperties.Text) == null &&
            node.config.getOrNull(SemanticsProperties.ContentDescription) == null
    }

    private fun button(text: String) = app.onAllNodes(hasText(text) and hasClickAction()).onLast()

    private fun fillVehicle(brand: String, model: String, color: String, plate: String) {
        field("Brand").performTextInput(brand)
        field("Model").performTextInput(model)
        field("Color of the Vehicle").performTextInput(color)
        field("Plate Number").performTextInput(plate)
    }

    @Test
    fun scheduleAVisitForTwoVisitorsAndAVehicle() {
        saveVisitor("Maria", "Clara", 1)
        saveVisitor("Jose", "Rizal", 3)
        openVisitorRegistration()

        // visitor selection: both saved visitors
        app.onNode(fab).performClick()
        waitForText("Select Visitor")
        waitForText("Jose  Rizal")
        for (name in listOf("Maria  Clara", "Jose  Rizal")) {
            app.onNode(hasScrollAction()).performScrollToNode(hasText(name))
            app.onNodeWithText(name).performClick()
        }
        waitForText("2 visitors selected")
        app.onNodeWithText("PROCEED").performClick()

        // added visitors and vehicles: one vehicle for the visit
        waitForText("ADD ANOTHER VISITOR")
        app.onNodeWithText("Vehicles").performClick()
        app.onNodeWithText("ADD VEHICLE").performClick()
        waitForText("Vehicle Information")
        fillVehicle("Toyota", "Vios", "White", "ABC 1234")
        button("ADD VEHICLE").performClick()
        waitForText("Toyota, ABC 1234")
        app.onNodeWithText("PROCEED").performClick()

        // schedule: PROCEED waits for date, time and purpose, and a contact number of 11 digits
        waitForText("Schedule Date of Visit")
        app.onNodeWithText("PROCEED").assertIsNotEnabled()
        field("Date of Visit").performClick()
        waitForText("Select date")
        app.onNode(hasText("Today, ", substring = true)).performClick()
        waitUntil("line 195") { !app.allText().contains("Select date") }
        app.onNodeWithText("PROCEED").assertIsNotEnabled()
        field("Expected Time").performClick()
        waitForText("Confirm")
        app.onNodeWithText("Confirm").performClick()
        waitUntil("line 200") { !app.allText().contains("Confirm") }
        app.onNodeWithText("PROCEED").assertIsNotEnabled()
        field("Purpose of Visit").performClick()
        waitForText("Social Visit")
        app.onNodeWithText("Social Visit").performClick()
        app.onNodeWithText("PROCEED").assertIsEnabled()
        field("Contact Number").performTextInput("0917123456")
        waitForText("Please enter a valid 11-digit Mobile Number.")
        app.onNodeWithText("PROCEED").assertIsNotEnabled()
        field("Contact Number").performTextClearance()
        waitForText("Please add your Mobile Number. Keep it at 11 digits only.")
        app.onNodeWithText("PROCEED").assertIsNotEnabled()
        field("Contact Number").performTextInput("09171234567")
        waitUntil("line 213") { !app.allText().contains("Mobile Number") }
        app.onNodeWithText("PROCEED").performScrollTo().performClick()

        // summary, then the visit is stored for both visitors with the vehicle
        waitForText("Scheduled Visit Summary")
        val summary = app.allText()
        listOf("2 visitors", "1 vehicle", "Social Visit", "09171234567").forEach { assertTrue(it, summary.contains(it)) }
        app.onNodeWithText("SCHEDULE VISIT").performClick()
        waitForText("Successfully scheduled visitor appointment")
        val visit = backend.collection("visits").single()
        assertEquals("09171234567", visit.str("mobile_number"))
        assertEquals(1, visit.get("purpose_of_visit").asInt)
        assertEquals("ABC 1234", visit.getAsJsonArray("vehicles").single().asJsonObject.str("plate_number"))
        assertEquals(2, backend.collection("visitor_visits").count { it.get("visit_id") == visit.get("id") && linkStatus(it) == VISIT_EXPECTED })

        // back on the main screen both visitors are expected
        app.onNodeWithText("OKAY").performClick()
        waitUntil("line 230") { app.allText().let { it.contains("Maria  Clara") && it.contains("Jose  Rizal") && it.contains("Search visitors") } }
    }

    @Test
    fun addAVisitor() {
        openVisitorRegistration()

        // with no saved visitors the + button opens the visitor form
        app.onNode(fab).performClick()
        waitForText("Add Visitor Information")
        waitForText("Relationship to Resident")
        button("ADD VISITOR").assertIsNotEnabled()
        val names = app.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText))
        names[0].performTextInput("Ana")
        names[2].performTextInput("Santos")
        app.onNodeWithText("Female").performClick()
        button("ADD VISITOR").assertIsNotEnabled()
        names[3].performScrollTo().performClick()
        waitForText("Friend")
        app.onNodeWithText("Friend").performClick()
        button("ADD VISITOR").performScrollTo().performClick()

        // the stored visitor, then the selection screen lists them
        waitForText("Select Visitor")
        waitForText("Ana  Santos")
        val visitor = backend.collection("visitors").single()
        assertEquals(listOf("Ana", "", "Santos", "Female", "3"),
            listOf("first_name", "middle_name", "last_name", "gender", "relationship_to_resident").map { visitor.str(it) })
    }

    @Test
    fun vehiclesAreAddedEditedAndDeletedOnlyAfterConfirming() {
        openVisitorRegistration()
        app.onNodeWithText("Vehicles").performClick()
        waitForText("Search vehicles")

        app.onNode(fab).performClick()
        waitForText("Vehicle Information")
        fillVehicle("Toyota", "Vios", "White", "ABC 1234")
        button("ADD VEHICLE").performClick()
        waitForText("Toyota, ABC 1234")
        val vehicle = backend.collection("vehicles").single()
        assertEquals(listOf("Toyota", "Vios", "White", "ABC 1234"), listOf("brand", "model", "color", "plate_number").map { vehicle.str(it) })

        app.onNodeWithContentDescription("Edit icon").performClick()
        waitForText("SAVE CHANGES")
        field("Color of the Vehicle").performTextClearance()
        field("Color of the Vehicle").performTextInput("Red")
        button("SAVE CHANGES").performClick()
        waitUntil("line 292") { vehicle.str("color") == "Red" }
        waitForText("Red")
        waitUntil("the sheet to close") { !app.allText().contains("SAVE CHANGES") }
        settle(1_500)

        // cancelling the confirmation keeps the vehicle
        app.onNodeWithContentDescription("Delete icon").performClick()
        waitForText("Do you want to remove Toyota, ABC 1234?")
        app.onNodeWithText("CANCEL").performClick()
        waitUntil("line 299") { !app.allText().contains("Do you want to remove") }
        settle(500)
        assertEquals(1, backend.collection("vehicles").size)

        app.onNodeWithContentDescription("Delete icon").performClick()
        waitForText("Do you want to remove Toyota, ABC 1234?")
        app.onNodeWithText("YES").performClick()
        waitUntil("line 306") { backend.collection("vehicles").isEmpty() }
        waitUntil("line 307") { !app.allText().contains("Toyota, ABC 1234") }
    }

    @Test
    fun visitDetailsShowTheQrAndCancelTheVisit() {
        val link = expectVisit(saveVisitor("Maria", "Clara", 1))
        openVisitorRegistration()
        waitForText("Maria  Clara")

        app.onNodeWithText("Maria  Clara").performClick()
        waitForText("Date of Visits")
        waitForText("QR code will be used for Visitor's Verification")
        app.onNodeWithContentDescription("Share QR").performClick()
        waitForText("This identification card is only valid for")
        app.runOnUiThread { app.activity.onBackPressedDispatcher.onBackPressed() }
        waitForText("Date of Visits")

        app.onNode(hasScrollAction()).performScrollToNode(hasContentDescription("Delete icon"))
        app.onNodeWithContentDescription("Delete icon").performClick()
        waitForText("Cancel Visit?")
        app.onNodeWithText("YES").performClick()
        waitUntil("line 328") { linkStatus(link) == VISIT_CANCELLED }
    }

    @Test
    fun walkInsShowAsPendingAndOneIsLetInAndOneTurnedAway() {
        val pedro = backend.recordWalkIn("juandelacruz", "Pedro", "Penduko")
        val juan = backend.recordWalkIn("juandelacruz", "Juana", "Luna")
        openVisitorRegistration()
        // the badge counts the walk-ins waiting for an answer
        waitUntil("line 337") { app.onAllNodes(hasText("2")).fetchSemanticsNodes().isNotEmpty() }

        app.onNode(hasContentDescription("Visitor icon") and hasClickAction()).performClick()
        waitForText("Pending Visitors - 2")
        app.onAllNodes(isToggleable()).onFirst().performClick()
        app.onNodeWithText("ACTIONS TO TAKE").performClick()
        waitForText("Actions to take")
        app.onNodeWithText("Allowed to visit the unit").performClick()
        waitForText("Send Instructions")
        field("Special Instructions").performTextInput("Please come up")
        button("SEND").performClick()
        waitUntil("line 348") { linkStatus(pedro) == VISIT_EXPECTED }
        assertEquals("Please come up", pedro.str("instruction"))
        waitForText("Pending Visitor - 1")

        app.onAllNodes(isToggleable()).onFirst().performClick()
        app.onNodeWithText("ACTIONS TO TAKE").performClick()
        waitForText("Actions to take")
        app.onNodeWithText("Don't allow visitor in the property").performClick()
        waitForText("Send Instructions")
        button("SEND").performClick()
        waitUntil("line 358") { linkStatus(juan) == VISIT_DECLINED }
        assertEquals("Don't allow visitor in the property", juan.str("action"))
        waitForText("You Don\u2019t Have Visitors Yet")
    }

    @Test
    fun theFilterNarrowsExpectedVisitsByRelationship() {
        expectVisit(saveVisitor("Maria", "Clara", 1))
        expectVisit(saveVisitor("Jose", "Rizal", 3))
        openVisitorRegistration()
        waitUntil("line 368") { app.allText().let { it.contains("Maria  Clara") && it.contains("Jose  Rizal") } }

        app.onNodeWithContentDescription("Search filter icon").performClick()
        waitForText("Filter Visitor List")
        val familyChip = hasText("Family") and hasClickAction() and !hasText("Maria  Clara")
        waitUntil("the relationship chips") { app.onAllNodes(familyChip).fetchSemanticsNodes().isNotEmpty() }
        app.onNode(familyChip).performClick()
        app.onNodeWithText("APPLY FILTERS").performClick()
        waitUntil("line 375") { app.allText().let { !it.contains("Filter Visitor List") && it.contains("Maria  Clara") && !it.contains("Jose  Rizal") } }

        // the chip of the applied filter removes it again
        app.onNodeWithContentDescription("Remove icon").performClick()
        waitUntil("line 379") { app.allText().let { it.contains("Maria  Clara") && it.contains("Jose  Rizal") && !it.contains("[Remove icon]") } }
    }
}
