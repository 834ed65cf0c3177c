package com.beltetro.household

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import com.beltetro.BackendRule
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.gatepass.allText
import com.beltetro.gatepass.choose
import com.beltetro.gatepass.field
import com.beltetro.gatepass.fieldValue
import com.beltetro.gatepass.type
import com.beltetro.gatepass.waitForAll
import com.beltetro.waitFor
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
import standin.householdMembers
import standin.str

/**
 * Household members (jobs 24-27), from the profile's "Household" of the user's own unit, against
 * the stand-in (seed: Maria, active; Pedro, an inactive tenant; Rosa, a pending househelp).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class HouseholdTest {

    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    private fun member(firstName: String): JsonObject =
        backendRule.backend.householdMembers().single { it.str("first_name") == firstName }

    @Test
    fun listShowsTheUnitMembersByStatusTabAndResidentType() {
        app.openHousehold()
        val all = app.allText()
        assertTrue(all, all.contains("Juan Santos Dela Cruz\n(you)"))
        assertTrue(all, all.contains("Pedro Penduko\nTenant: Owner Direct\nInactive"))
        assertTrue(all, all.contains("Rosa Lim\nHousehelp\nPending for Approval"))

        app.onNodeWithText("Pending").performClick()
        app.waitFor { app.allText().let { !it.contains("Maria Reyes Dela Cruz") && it.contains("Rosa Lim") } }
        assertFalse(app.allText().contains("Pedro Penduko"))

        app.onNodeWithText("Active").performClick()
        app.waitForAll("Maria Reyes Dela Cruz")
        assertFalse(app.allText().contains("Rosa Lim"))

        // a resident-type chip narrows the tab to those types
        app.onNode(hasText("Resident Owner") and hasClickAction()).performClick()
        app.waitFor { !app.allText().contains("Maria Reyes Dela Cruz") }
        app.onNodeWithText("Family/Relative of the Owner").performClick()
        app.waitForAll("Maria Reyes Dela Cruz")
    }

    @Test
    fun addsATenantWithContractThenAMemberWithout() {
        app.openHousehold()

        app.onNodeWithContentDescription("Add").performClick()
        app.waitForAll("ADD MEMBER")
        app.choose("Select a resident type", "Tenant: Owner Direct")
        val start = app.pickDate("Start Date", 15)
        val end = app.pickDate("End Date", 21)
        app.type("First Name", "Ana")
        app.type("Middle Name", "Cruz")
        app.type("Last Name", "Reyes")
        app.type("Mobile Number", "09171112222")
        app.type("Email Address", "Ana.Reyes@example.com")
        chooseGender("Female")
        val birth = app.pickDate("Birthdate", 16)
        submit("ADD MEMBER", "A household has been assigned")

        val tenant = member("Ana")
        assertEquals("PENDING", tenant.str("approval_status"))
        assertEquals("Cruz", tenant.str("middle_name"))
        assertEquals("ana.reyes@example.com", tenant.str("email"))
        assertEquals("09171112222", tenant.str("mobile_no"))
        assertEquals("FEMALE", tenant.str("gender"))
        assertEquals(birth, tenant.str("birthdate"))
        assertEquals("TYPE_TENANT_DIRECT", tenant.str("resident_type"))
        assertEquals(start, tenant.str("leasing_start_date"))
        assertEquals(end, tenant.str("leasing_end_date"))
        assertEquals("A-1201", tenant.str("unit"))

        app.onNodeWithContentDescription("Add").performClick()
        app.waitForAll("ADD MEMBER")
        app.choose("Select a resident type", "Friend of Owner")
        assertFalse(app.allText().contains("Contract Details"))
        app.type("First Name", "Ben")
        app.type("Last Name", "Santos")
        chooseGender("Male")
        app.pickDate("Birthdate", 17)
        submit("ADD MEMBER", "A household has been assigned")

        val friend = member("Ben")
        assertEquals("TYPE_OWNER_FRIEND", friend.str("resident_type"))
        assertEquals("", friend.str("leasing_start_date"))
        assertEquals("", friend.str("image_url"))
        app.onNodeWithText("Pending").performClick()
        app.waitForAll("Ben Santos")
        assertTrue(app.allText().contains("Ana Cruz Reyes"))
    }

    @Test
    fun updatesAnActiveMemberWhoseChangeThenWaitsForApproval() {
        app.openHousehold()
        app.openMember("Maria Reyes Dela Cruz")
        app.onNodeWithContentDescription("Edit").performClick()
        app.waitForAll("UPDATE MEMBER")
        assertEquals("Maria", app.fieldValue("First Name"))
        assertEquals("09181234567", app.fieldValue("Mobile Number"))
        assertEquals("04/12/1990", app.fieldValue("Birthdate"))
        // the e-mail of an active member is kept
        assertEquals("maria.delacruz@example.com", app.fieldValue("Email Address"))
        app.field("Email Address").assertIsNotEnabled()

        replace("Middle Name", "Ramos")
        replace("Mobile Number", "09189998888")
        submit("UPDATE MEMBER", "Household Information Updated")

        val maria = member("Maria")
        assertEquals("PENDING_UPDATE", maria.str("approval_status"))
        assertEquals("09189998888", maria.str("mobile_no"))
        assertEquals("Ramos", maria.str("middle_name"))
        assertEquals("1990-04-12", maria.str("birthdate"))
    }

    @Test
    fun cancelsAPendingRequest() {
        app.openHousehold()
        app.openMember("Rosa Lim")
        assertTrue(app.allText().contains("HOUSEHELP CONTRACT\n01/01/2026 - 12/31/2027"))
        app.onNodeWithText("CANCEL ADDING ACCOUNT?").performScrollTo().performClick()
        app.waitForAll("Do you want to cancel adding this member, on your household?")
        app.onNodeWithText("YES").performClick()
        app.waitFor { app.allText().contains("Maria Reyes Dela Cruz") && !app.allText().contains("Rosa Lim") }
        assertEquals("CANCELLED", member("Rosa").str("approval_status"))
    }

    @Test
    fun reactivatesAnInactiveTenantUnderANewContract() {
        app.openHousehold()
        app.openMember("Pedro Penduko")
        app.onNodeWithText("REQUEST REACTIVATION?").performScrollTo().performClick()
        app.waitForAll("LATEST CONTRACT\n01/01/2023 - 12/31/2023")

        // an end date before the start date is refused before anything is sent
        app.pickDate("Start Date", 20)
        app.pickDate("End Date", 15)
        app.onNodeWithText("REQUEST REACTIVATION").performClick()
        app.waitForAll("End date cannot be before start date.")
        assertEquals("INACTIVE", member("Pedro").str("approval_status"))

        val start = app.pickDate("Start Date", 15)
        val end = app.pickDate("End Date", 21)
        app.onNodeWithText("REQUEST REACTIVATION").performClick()
        app.waitForAll("Reactivation Requested")
        val pedro = member("Pedro")
        assertEquals("PENDING_REACTIVATION", pedro.str("approval_status"))
        assertEquals(start, pedro.str("leasing_start_date"))
        assertEquals(end, pedro.str("leasing_end_date"))
        app.onNodeWithText("DONE").performClick()
        app.waitForAll("Maria Reyes Dela Cruz")
    }

    @Test
    fun formRefusesATenantContractEndingBeforeItStartsAndMarksABadMobileNumber() {
        app.openHousehold()
        app.onNodeWithContentDescription("Add").performClick()
        app.waitForAll("ADD MEMBER")
        app.choose("Select a resident type", "Tenant: Owner Direct")
        app.pickDate("Start Date", 20)
        app.pickDate("End Date", 15)
        app.type("First Name", "Ana")
        app.type("Last Name", "Reyes")
        app.type("Mobile Number", "0917123")
        app.waitForAll("Please enter a valid 11-digit Mobile Number.")
        chooseGender("Female")
        app.pickDate("Birthdate", 16)
        app.onNodeWithText("ADD MEMBER").performScrollTo().performClick()
        app.waitForAll("End date cannot be before start date.")
        assertTrue(backendRule.backend.householdMembers().none { it.str("first_name") == "Ana" })

        // a resident type without a contract drops the contract fields
        app.choose("Tenant: Owner Direct", "Friend of Owner")
        assertFalse(app.allText().contains("Contract Details"))
    }

    /**
     * Picks a gender chip. Its click action is run directly: under Robolectric an injected touch on
     * the chip (a button in a LazyRow) does not reach its onClick.
     */
    private fun chooseGender(gender: String) {
        app.onNodeWithText(gender).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        app.waitForIdle()
    }

    private fun replace(label: String, text: String) {
        app.field(label).performScrollTo().performTextClearance()
        app.type(label, text)
    }

    private fun submit(button: String, dialogTitle: String) {
        app.onNodeWithText(button).performScrollTo().performClick()
        app.waitForAll(dialogTitle)
        app.onNodeWithText("DONE").performClick()
        app.waitForAll("(you)")
    }
}
