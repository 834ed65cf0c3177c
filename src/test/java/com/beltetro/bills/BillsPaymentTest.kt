/*
 * Tests the bills payment flow end to end on a phone configuration against the Backend. Most tests
 * log in, open the PIN pad from the bottom bar or the drawer and enter a four-digit PIN. They then
 * check bills, transaction history and receipts both on screen and in the Backend's stored data.
 * Helpers add units to the seed user before login, and they drive the proof-of-payment upload by
 * granting the media permission and answering the gallery picker with a generated image. Remote
 * Config server values are set per test and reset after each one.
 */
package com.beltetro.bills

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.beltetro.BackendRule
import com.beltetro.assertListEndsWith
import com.beltetro.SEED_USERNAME
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.home.openDrawerEntry
import com.beltetro.logIn
import com.beltetro.login.PHONE
import com.beltetro.screenText
import com.beltetro.login.dismissSnackbar
import com.beltetro.login.isLogin
import com.beltetro.login.pressKeys
import com.beltetro.waitForText
import com.beltetro.login.waitForHome
import com.beltetro.waitFor
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import org.junit.After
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
import standin.paymentReceipts
import standin.propertyCatalogue
import standin.propertyDto
import standin.str

/** Bills payment: the PIN gate, bills, transaction history, proof of payment, receipt details, GCash. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class BillsPaymentTest {

    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    private fun seedUser() = backendRule.backend.userByUsername(SEED_USERNAME)!!

    @After
    fun noConfigServer() {
        // serverValues is set on the class, so it would carry into later tests; null leaves Remote
        // Config unfetchable, and the bills are then not under maintenance.
        FirebaseRemoteConfig.serverValues = null
    }

    /**
     * Gives the seed user another unit (of Sample Residences unless [property] names another code);
     * [active] makes it the one signed in to.
     */
    private fun acquireUnit(building: String, unit: String, active: Boolean = false, property: String? = null) {
        // Every caller runs this before logIn, so the app loads the added unit together with the
        // user.
        val user = seedUser()
        val owned = user.getAsJsonArray("property_units")
        // The new unit is a deep copy of the first one, so fields not set here keep the first
        // unit's values. Its id is 90 plus the count before adding, so the second unit gets 91.
        owned.add(owned[0].deepCopy().asJsonObject.apply {
            addProperty("id", 90 + owned.size())
            // With a property code, the copy's property is replaced by the matching catalogue
            // entry converted by propertyDto; first throws if no entry has that code.
            property?.let { code -> add("property", backendRule.backend.run { propertyDto(propertyCatalogue().first { it.str("code") == code }) }) }
            addProperty("building", building)
            addProperty("unit", unit)
            addProperty("unit_name", unit)
        })
        // Active also sets the user's own building and unit, which mark the unit signed in to.
        if (active) {
            user.addProperty("building", building)
            user.addProperty("unit", unit)
        }
    }

    /** Logs in and taps BILLS PAYMENT in the bottom bar: the PIN pad. */
    private fun openPinPad() {
        app.logIn()
        app.waitForHome()
        app.onNodeWithContentDescription("BILLS PAYMENT").performClick()
        app.waitForText("Kindly Enter PIN")
    }

    /** Picks an image from the gallery as the proof of payment and submits it. */
    private fun uploadProof() {
        // The media-images permission is granted to the shadow application before the gallery
        // option is used.
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        app.waitForText("UPLOAD PROOF OF PAYMENT")
        // the gallery picker answers with an image of the device
        val file = File(context.cacheDir, "gcash-receipt.png")
        // Writes a 40x40 blank PNG to the cache directory and exposes it through the app's
        // FileProvider authority, so the app receives a content Uri.
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val image = FileProvider.getUriForFile(context, "com.beltetro.provider", file)
        app.onNodeWithText("UPLOAD PROOF OF PAYMENT").performClick()
        app.waitFor { app.onAllNodes(hasText("Choose from Gallery", ignoreCase = true)).fetchSemanticsNodes().isNotEmpty() }
        app.onNode(hasText("Choose from Gallery", ignoreCase = true)).performClick()
        var picker: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Polls because the picker starts only after the click is processed.
        // nextStartedActivityForResult consumes the entry it returns, so "?: picker" keeps an
        // intent that was already found.
        app.waitFor { picker = shadowOf(app.activity).nextStartedActivityForResult ?: picker; picker != null }
        // Answers the picker with RESULT_OK and the image Uri as data.
        shadowOf(app.activity).receiveResult(picker!!.intent, Activity.RESULT_OK, Intent().setData(image))
        // The file name on screen is read back from the content Uri.
        app.waitForText("gcash-receipt.png")

        app.onNodeWithText("SUBMIT PROOF OF PAYMENT").performClick()
        app.waitForText("Proof of payment submitted")
    }

    @Test
    fun rightPinOpensTheBillsOfTheActiveUnit() {
        openPinPad()
        app.pressKeys("1234")
        // Remote Config cannot be fetched (offline), so bills are not under maintenance
        app.waitFor { app.screenText().let { it.contains("₱4,062.75") && it.contains("₱3,250.50") } }
        val screen = app.screenText()
        assertTrue(screen.contains("A-1201, Tower A"))
        assertTrue(screen.contains("As of January 15, 2027"))
        // Matches the exact line order from screenText for one bill: title, label, date and
        // amount.
        assertTrue(screen.contains("Association Dues\nDue Date:\nJanuary 15, 2027\n₱3,250.50"))
        // A right PIN leaves the stored attempt counter at zero.
        assertEquals(0, seedUser().get("pin_attempts").asInt)
    }

    @Test
    fun transactionHistoryFiltersByUnitAndOpensReceiptDetails() {
        // The second unit exists only for the filter; the active unit is still the first one.
        acquireUnit("Tower B", "B-0805")
        app.logIn()
        app.waitForHome()
        app.openDrawerEntry("Bills Payment")
        app.waitForText("Kindly Enter PIN")
        app.pressKeys("1234")
        app.waitForText("Total Amount Due")
        app.onNodeWithText("Transaction History").performClick()
        app.waitFor { app.screenText().contains("TXN-2026-0001") && app.screenText().contains("TXN-2026-0002") }

        // the filter sheet: all properties, unit B-0805
        app.onNode(isIconButtonWithoutLabel()).performClick()
        app.waitForText("Filters")
        // Index 1 is the second node with the text All. Choosing it selects all properties, so
        // unit B-0805 becomes listed.
        app.onAllNodesWithText("All")[1].performClick()
        app.waitFor { app.onAllNodes(hasText("B-0805")).fetchSemanticsNodes().isNotEmpty() }
        app.onNodeWithText("B-0805").performClick()
        // Filtering to B-0805 drops the first transaction and keeps the second, which belongs to
        // that unit.
        app.waitFor { !app.screenText().contains("TXN-2026-0001") }
        assertTrue(app.screenText().contains("TXN-2026-0002"))

        app.onNodeWithText("TXN-2026-0002").performClick()
        app.waitForText("Online Transaction ID")
        val details = app.screenText()
        // Each value is checked on its own, and a failure message includes the whole screen text.
        for (value in listOf("TXN-2026-0002", "CA-0805", "November 20, 2026", "Sample Residences", "Tower B", "B-0805")) {
            assertTrue("$value in\n$details", details.contains(value))
        }
    }

    /** The arrow of a history row opens the receipt details too. */
    @Test
    fun transactionArrowOpensReceiptDetails() {
        openPinPad()
        app.pressKeys("1234")
        app.waitForText("Total Amount Due")
        app.onNodeWithText("Transaction History").performClick()
        app.waitForText("TXN-2026-0001")
        app.onAllNodesWithContentDescription("Payment Right Arrow")[0].performClick()
        app.waitForText("Online Transaction ID")
    }

    /** The picked proof is compressed to JPEG, uploaded, then stored as a pending receipt of the active unit. */
    @Test
    fun proofOfPaymentIsUploadedAndStoredAsAPendingReceipt() {
        openPinPad()
        app.pressKeys("1234")
        uploadProof()
        // The upload is stored in the Backend's files collection and owned by the user; the
        // receipt's image URL ends with that file's id.
        val files = backendRule.backend.collection("files")
        assertEquals(1, files.size)
        assertEquals(SEED_USERNAME, files[0].get("owner").asString)
        val receipts = backendRule.backend.paymentReceipts()
        // Two receipts are on file before the upload, so the new receipt makes three and is the
        // last.
        assertEquals(3, receipts.size)
        val receipt = receipts.last()
        assertTrue(receipt.get("image_url").asString.endsWith("/files/${files[0].get("id").asString}"))
        assertEquals("PENDING", receipt.get("approval_status").asString)
        // The receipt is filed under the active unit.
        assertEquals("A-1201", receipt.get("unit").asString)
    }

    /** After a switch in the profile the bills, the landing's title and a proof are of the new unit. */
    @Test
    fun switchingUnitsInTheProfileBillsTheNewUnit() {
        acquireUnit("Building North", "N-301", property = "PRP002")
        app.logIn()
        app.waitForHome()
        app.onNodeWithContentDescription("Circle profile icon").performClick()
        // Profile is given a 30-second wait instead of the default.
        app.waitForText("Profile Completion", 30_000)
        app.onNodeWithText("SWITCH TO THIS UNIT").performScrollTo().performClick()
        // First waits for the Backend to record the switch, then for the screen to show ACTIVE
        // after the new unit's label.
        app.waitFor { seedUser().str("unit") == "N-301" }
        app.waitFor { app.screenText().let { it.indexOf("ACTIVE") > it.indexOf("N-301, Building North") } }
        app.runOnUiThread { app.activity.onBackPressedDispatcher.onBackPressed() }
        app.waitForHome()

        app.onNodeWithContentDescription("BILLS PAYMENT").performClick()
        app.waitForText("Kindly Enter PIN")
        app.pressKeys("1234")
        // Both amounts must be those of the new unit's bills.
        app.waitFor { app.screenText().let { it.contains("₱6,460.40") && it.contains("₱5,120.00") } }
        val screen = app.screenText()
        assertTrue(screen, screen.contains("Harborview Estates") && screen.contains("N-301, Building North"))
        assertTrue(screen, screen.contains("Electricity\nDue Date:\nJanuary 25, 2027\n₱1,340.40"))

        uploadProof()
        val receipt = backendRule.backend.paymentReceipts().last()
        // The proof is filed under the new unit's property code, unit and building.
        assertEquals("PRP002", receipt.getAsJsonObject("property").str("code"))
        assertEquals("N-301", receipt.str("unit"))
        assertEquals("Building North", receipt.str("building"))
    }

    /** Each receipt is one row: the history loads page by page, the first load a page too. */
    @Test
    fun transactionHistoryListsEachReceiptOnce() {
        // 32 receipts older than the two on file, TXN-2025-0001 the oldest: 34 in all
        val receipts = backendRule.backend.paymentReceipts()
        // Each copy of the first receipt gets a fresh id and a transaction id from %04d,
        // TXN-2025-0001 up to TXN-2025-0032. Copy n also gets a creation time at minute n, which
        // is older than the two receipts on file.
        for (n in 1..32) receipts += receipts[0].deepCopy().apply {
            addProperty("id", backendRule.backend.nextId())
            addProperty("transaction_id", "TXN-2025-%04d".format(n))
            addProperty("created_at", "2025-10-01T09:%02d:00".format(n))
        }
        openPinPad()
        app.pressKeys("1234")
        app.waitForText("Total Amount Due")
        app.onNodeWithText("Transaction History").performClick()
        app.waitForText("TXN-2026-0002")
        // the 34th row is the oldest, and the last
        app.assertListEndsWith("TXN-", "TXN-2025-0001", 34)
    }

    @Test
    fun gcashHowToOpensFromBills() {
        openPinPad()
        app.pressKeys("1234")
        app.waitForText("Learn how to make payments with GCash")
        app.onNodeWithText("Learn how to make payments with GCash").performClick()
        app.waitForText("OPTION 1: Using Pay Bills in GCash")
        assertTrue(app.screenText().contains("OPTION 2: Pay Direct to GCash"))
    }

    @Test
    fun wrongPinThreeTimesBlocksThePinAndLogsOut() {
        openPinPad()
        app.pressKeys("1111")
        // Each wrong PIN lowers the remaining attempts shown. The snackbar is dismissed so the
        // next message can be awaited.
        app.waitForText("Incorrect PIN. 2 attempt(s) left.")
        app.dismissSnackbar()
        app.pressKeys("2222")
        app.waitForText("Incorrect PIN. 1 attempt(s) left.")
        assertTrue(app.screenText().contains("Kindly Enter PIN"))
        app.dismissSnackbar()
        app.pressKeys("3333")
        // The third wrong PIN logs the user out, and the Backend marks the user blocked with 3
        // attempts.
        app.waitFor { app.isLogin() }
        assertTrue(seedUser().get("is_blocked").asBoolean)
        assertEquals(3, seedUser().get("pin_attempts").asInt)
    }

    @Test
    fun unitWithNoBillsShowsNothingDue() {
        // The new active unit has no bills, so the total shows zero and no due date appears.
        acquireUnit("Tower A", "A-1501", active = true)
        openPinPad()
        app.pressKeys("1234")
        app.waitForText("Total Amount Due")
        app.waitForText("₱0.00")
        val screen = app.screenText()
        assertTrue(screen.contains("A-1501, Tower A"))
        assertFalse(screen.contains("Due Date:"))
    }

    @Test
    fun maintenanceFlagFromRemoteConfigHidesTheBills() {
        // Turns the maintenance flag on for this test only; noConfigServer clears it afterwards.
        FirebaseRemoteConfig.serverValues = mapOf("isBillsPaymentMaintenance" to "true")
        openPinPad()
        app.pressKeys("1234")
        app.waitForText("UPLOAD PROOF OF PAYMENT")
        // The total section must be gone once the config applies, and the bill amounts must not
        // show.
        app.waitFor { !app.screenText().contains("Total Amount Due") }
        assertFalse(app.screenText().contains("₱4,062.75"))
        // the transaction history stays reachable, without its filters
        app.onNodeWithText("Transaction History").performClick()
        app.waitForText("TXN-2026-0001")
        // The history under maintenance offers no filter button.
        assertTrue(app.onAllNodes(isIconButtonWithoutLabel()).fetchSemanticsNodes().isEmpty())
    }

    /** A button with neither text nor content description: the landing's filter (+) button. */
    private fun isIconButtonWithoutLabel() =
        hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            /**
             * The filter button is recognised by having neither a content description nor text,
             * while still being a clickable node with the Button role.
             */
            SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
}
