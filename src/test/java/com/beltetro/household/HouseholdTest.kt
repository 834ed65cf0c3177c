package com.beltetro.household

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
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
import androidx.core.content.FileProvider
import com.beltetro.BackendRule
import com.beltetro.SEED_USERNAME
import com.beltetro.assertListEndsWith
import com.beltetro.VectorIconBitmapShadow
import com.beltetro.loseLogoHeaders
import com.beltetro.waitForShareChooser
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.gatepass.choose
import com.beltetro.gatepass.field
import com.beltetro.gatepass.fieldValue
import com.beltetro.gatepass.pickDate
import com.beltetro.gatepass.type
import com.beltetro.screenText
import com.beltetro.waitForText
import com.beltetro.waitFor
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
        // the list opens on all members, or on the Active tab once its state changes with members in
        app.pickTab("Inactive")
        app.waitFor { app.screenText().let { !it.contains("Maria Reyes Dela Cruz") && it.contains("Pedro Penduko\nTenant: Owner Direct\nInactive") } }
        assertTrue(app.screenText().contains("Juan Santos Dela Cruz\n(you)"))

        app.onNodeWithText("Pending").performClick()
        app.waitFor { app.screenText().let { !it.contains("Pedro Penduko") && it.contains("Rosa Lim\nHousehelp\nPending for Approval") } }
        assertFalse(app.screenText().contains("Maria Reyes Dela Cruz"))

        app.pickTab("Active")
        app.waitForText("Maria Reyes Dela Cruz")
        assertFalse(app.screenText().contains("Rosa Lim"))

        // a resident-type chip narrows the tab to those types
        app.onNode(hasText("Resident Owner") and hasClickAction()).performClick()
        app.waitFor { !app.screenText().contains("Maria Reyes Dela Cruz") }
        app.onNodeWithText("Family/Relative of the Owner").performClick()
        app.waitForText("Maria Reyes Dela Cruz")
    }

    /** Each member is one row: the list loads page by page, the first load a page too. */
    @Test
    fun listShowsEachOfManyActiveMembersOnce() {
        // 34 active members older than Maria, Member01 the oldest: 35 active in all
        val maria = member("Maria")
        for (n in 1..34) backendRule.backend.householdMembers() += maria.deepCopy().apply {
            addProperty("id", 400 + n)
            addProperty("first_name", "Member%02d".format(n))
        }
        app.openHousehold()
        app.pickTab("Active")
        app.waitFor { !app.screenText().contains("Pedro Penduko") }
        // the 35th row is the oldest, and the last
        app.assertListEndsWith("Dela Cruz", "Member01 Reyes Dela Cruz", 35)
    }

    @Test
    fun addsATenantWithPhotoAndContractThenAMemberWithout() {
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        app.openHousehold()

        app.onNodeWithContentDescription("Add").performClick()
        app.waitForText("ADD MEMBER")
        pickPhoto("ana.png")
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
        // the photo was uploaded first and the member holds the URL the upload answered
        val photo = backendRule.backend.collection("files").single()
        assertEquals("ana.png", photo.str("name"))
        assertTrue(tenant.str("image_url"), tenant.str("image_url").endsWith("/files/${photo.str("id")}"))

        app.onNodeWithContentDescription("Add").performClick()
        app.waitForText("ADD MEMBER")
        app.choose("Select a resident type", "Friend of Owner")
        assertFalse(app.screenText().contains("Contract Details"))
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
        app.waitForText("Ben Santos")
        assertTrue(app.screenText().contains("Ana Cruz Reyes"))
    }

    @Test
    fun updatesAnActiveMemberWhoseChangeThenWaitsForApproval() {
        app.openHousehold()
        app.openMember("Maria Reyes Dela Cruz")
        app.onNodeWithContentDescription("Edit").performClick()
        app.waitForText("UPDATE MEMBER")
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
        app.openMember("Rosa Lim", "Pending")
        assertTrue(app.screenText().contains("HOUSEHELP CONTRACT\n01/01/2026 - 12/31/2027"))
        app.onNodeWithText("CANCEL ADDING ACCOUNT?").performScrollTo().performClick()
        app.waitForText("Do you want to cancel adding this member, on your household?")
        app.onNodeWithText("YES").performClick()
        // back on the list, still on its Pending tab
        app.waitFor { app.screenText().contains("Juan Santos Dela Cruz\n(you)") && !app.screenText().contains("Rosa Lim") }
        assertEquals("CANCELLED", member("Rosa").str("approval_status"))
    }

    @Test
    fun reactivatesAnInactiveTenantUnderANewContract() {
        app.openHousehold()
        app.openMember("Pedro Penduko", "Inactive")
        app.onNodeWithText("REQUEST REACTIVATION?").performScrollTo().performClick()
        app.waitForText("LATEST CONTRACT\n01/01/2023 - 12/31/2023")

        // an end date before the start date is refused before anything is sent
        app.pickDate("Start Date", 20)
        app.pickDate("End Date", 15)
        app.onNodeWithText("REQUEST REACTIVATION").performClick()
        app.waitForText("End date cannot be before start date.")
        assertEquals("INACTIVE", member("Pedro").str("approval_status"))

        val start = app.pickDate("Start Date", 15)
        val end = app.pickDate("End Date", 21)
        app.onNodeWithText("REQUEST REACTIVATION").performClick()
        app.waitForText("Reactivation Requested")
        val pedro = member("Pedro")
        assertEquals("PENDING_REACTIVATION", pedro.str("approval_status"))
        assertEquals(start, pedro.str("leasing_start_date"))
        assertEquals(end, pedro.str("leasing_end_date"))
        app.onNodeWithText("DONE").performClick()
        app.waitForText("Juan Santos Dela Cruz\n(you)")
    }

    @Test
    fun formRefusesATenantContractEndingBeforeItStartsAndMarksABadMobileNumber() {
        app.openHousehold()
        app.onNodeWithContentDescription("Add").performClick()
        app.waitForText("ADD MEMBER")
        app.choose("Select a resident type", "Tenant: Owner Direct")
        app.pickDate("Start Date", 20)
        app.pickDate("End Date", 15)
        app.type("First Name", "Ana")
        app.type("Last Name", "Reyes")
        app.type("Mobile Number", "0917123")
        app.waitForText("Please enter a valid 11-digit Mobile Number.")
        chooseGender("Female")
        app.pickDate("Birthdate", 16)
        app.onNodeWithText("ADD MEMBER").performScrollTo().performClick()
        app.waitForText("End date cannot be before start date.")
        assertTrue(backendRule.backend.householdMembers().none { it.str("first_name") == "Ana" })

        // a resident type without a contract drops the contract fields
        app.choose("Tenant: Owner Direct", "Friend of Owner")
        assertFalse(app.screenText().contains("Contract Details"))
    }

    /**
     * The share card records itself while it is drawn, then asks for the media permissions (on
     * SDK 35 the app always asks: it checks READ/WRITE_EXTERNAL_STORAGE, which the manifest caps
     * at SDK 32/28) and shares a JPEG through the FileProvider.
     */
    @Test
    @Config(shadows = [VectorIconBitmapShadow::class])
    fun sharesTheQrCardOfAnActiveMemberAsAJpeg() {
        openMariasQrCard()
        assertTrue(app.screenText().contains("Maria Reyes Dela Cruz\nFamily/Relative of the Owner\n[QR Code]"))

        val send = app.waitForShareChooser().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val image = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", image.scheme)
        assertEquals("com.beltetro.provider", image.authority)
        assertEquals("image/jpeg", send.type)
        val bytes = app.activity.contentResolver.openInputStream(image)!!.use { it.readBytes() }
        assertTrue(bytes.size > 2 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte())
    }

    /** A property header that cannot be loaded leaves its place empty; the card still shares. */
    @Test
    @Config(shadows = [VectorIconBitmapShadow::class])
    fun sharesTheQrCardWhenThePropertyHeaderCannotBeLoaded() {
        backendRule.backend.loseLogoHeaders(SEED_USERNAME)
        openMariasQrCard()
        app.waitForShareChooser()
    }

    /**
     * Opens Maria's QR card. The user had allowed photo access (Android 14+ grants both media
     * permissions on "Allow all"), so the card's permission request answers at once.
     */
    private fun openMariasQrCard() {
        shadowOf(app.activity.application).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        )
        app.openHousehold()
        app.openMember("Maria Reyes Dela Cruz")
        app.onNodeWithText("SHARE QR CODE").performScrollTo().performClick()
        app.waitForText("This identification card is only valid for")
    }

    /**
     * Picks a gender chip. Its click action is run directly: under Robolectric an injected touch on
     * the chip (a button in a LazyRow) does not reach its onClick.
     */
    private fun chooseGender(gender: String) {
        app.onNodeWithText(gender).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        app.waitForIdle()
    }

    /** Taps the form's photo and answers the gallery picker with a PNG of the device. */
    private fun pickPhoto(fileName: String) {
        val context = app.activity
        val file = File(context.cacheDir, fileName)
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        app.onNodeWithContentDescription("Edit Profile").performScrollTo().performClick()
        app.waitFor { app.onAllNodes(hasText("Choose from Gallery", ignoreCase = true)).fetchSemanticsNodes().isNotEmpty() }
        app.onNode(hasText("Choose from Gallery", ignoreCase = true)).performClick()
        // the login screen's notification permission request was started for a result too
        var picker: ShadowActivity.IntentForResult? = null
        app.waitFor {
            shadowOf(context).nextStartedActivityForResult?.let { if (it.intent.action != PackageManager.ACTION_REQUEST_PERMISSIONS) picker = it }
            picker != null
        }
        val image = FileProvider.getUriForFile(context, "com.beltetro.provider", file)
        shadowOf(context).receiveResult(picker!!.intent, Activity.RESULT_OK, Intent().setData(image))
        app.waitForIdle()
    }

    private fun replace(label: String, text: String) {
        app.field(label).performScrollTo().performTextClearance()
        app.type(label, text)
    }

    private fun submit(button: String, dialogTitle: String) {
        app.onNodeWithText(button).performScrollTo().performClick()
        app.waitForText(dialogTitle)
        app.onNodeWithText("DONE").performClick()
        app.waitForText("(you)")
    }
}
