package com.beltetro.gatepass

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.beltetro.BackendRule
import com.beltetro.SEED_USERNAME
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.waitFor
import com.beltetro.screenText
import com.beltetro.tap
import com.beltetro.waitForText
import java.io.File
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity

/**
 * Services → Gate Pass → apply: the form, items on the attachment screen (one with a photo from the
 * gallery, uploaded), submit, and back on the list the new pass shows as pending.
 *
 * The form sends its Success event from Dispatchers.IO. The compose rule's default effect dispatcher
 * is unconfined, so the screen's event handler would resume on that IO thread (and its navigation
 * fail the main-thread check); on a device effects resume on the main thread. Here effects go to a
 * [StandardTestDispatcher] that the main looper runs each frame. Compose's performScrollTo (in the
 * form helpers) runs no dispatcher while it scrolls, so it would spin: the screen is tall enough
 * that nothing has to scroll.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class GatePassApplyTest {
    private val backendRule = BackendRule()

    @OptIn(ExperimentalCoroutinesApi::class)
    private val effects = StandardTestDispatcher()

    @OptIn(ExperimentalTestApi::class)
    private val app = createEmptyComposeRule(effects)

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    private val main = Handler(Looper.getMainLooper())

    /** Like a device's frame callbacks: every 16 ms the main looper runs what the effects have queued. */
    @Before
    fun runEffectsOnMainLooper() {
        main.post(object : Runnable {
            override fun run() {
                effects.scheduler.runCurrent()
                main.postDelayed(this, 16)
            }
        })
    }

    /** The main looper outlives the test: later tests must not run this test's effects. */
    @After
    fun stopRunningEffects() = main.removeCallbacksAndMessages(null)

    /** Adds an item on the attachment screen; with [photo], picked from the gallery first. */
    private fun addItem(scenario: ActivityScenario<MainActivity>, name: String, quantity: String, photo: Uri? = null) {
        app.onNodeWithText("Add an item to attach").performClick()
        app.waitForText("Item Name")
        app.type("Item Name", name)
        app.type("Quantity", quantity)
        if (photo != null) {
            app.onNodeWithText("Add Image Files").performClick()
            var picker: ShadowActivity.IntentForResult? = null
            app.waitFor {
                scenario.onActivity { picker = shadowOf(it).nextStartedActivityForResult ?: picker }
                picker != null
            }
            scenario.onActivity { shadowOf(it).receiveResult(picker!!.intent, Activity.RESULT_OK, Intent().setData(photo)) }
            app.waitForText("[Attachment]")
        }
        app.onNodeWithText("ADD ATTACHMENT").performClick()
        app.waitFor { app.screenText().let { it.contains("Gate Pass Form") && it.contains(name) && !it.contains("Item Name") } }
    }

    @Test
    fun passWithTwoItemsAndAPhotoIsFiledAsPending() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val file = File(context.cacheDir, "sofa.png")
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val photo = FileProvider.getUriForFile(context, "com.beltetro.provider", file)
        // the user also owns B-0805 of Tower B
        val units = backendRule.backend.userByUsername(SEED_USERNAME)!!.getAsJsonArray("property_units")
        units.add(units[0].deepCopy().asJsonObject.apply { addProperty("building", "Tower B"); addProperty("unit", "B-0805"); addProperty("unit_name", "B-0805") })

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            app.openService("Gate Pass")
            app.waitForText("List is empty")
            app.onNode(addButton).performClick()
            app.waitForText("Gate Pass Form")
            app.fillGatePassForm(name = "Pedro Penduko", startDay = 15, endDay = 18)
            addItem(scenario, "Sofa", "2", photo)
            addItem(scenario, "Lamp", "1")
            // another building: its unit has to be picked anew
            app.choose("Tower A", "Tower B")
            app.onNodeWithText("SUBMIT APPLICATION").assertIsNotEnabled()
            app.choose("Select a unit", "B-0805")

            // refused while B-0805 is not the user's, the pass can be sent again
            val b0805 = units.remove(1)
            app.onNodeWithText("SUBMIT APPLICATION").performClick()
            app.waitForText("Something went wrong on our end. Please try again later.")
            units.add(b0805)
            app.tap(app.onNodeWithText("SUBMIT APPLICATION"))
            app.waitForText("Delivery: Sofa delivery")
            assertTrue(app.screenText().contains("PENDING"))
        }

        val pass = backendRule.backend.collection("gatepasses").single()
        assertEquals("juandelacruz", pass["owner"].asString)
        assertEquals("Pending", pass["approval_status"].asString)
        assertEquals("Pedro Penduko", pass["representative_name"].asString)
        assertEquals("B-0805", pass["unit_code"].asString)
        val items = pass["gate_pass_item"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("Sofa" to 2, "Lamp" to 1), items.map { it["item"].asString to it["quantity"].asInt })
        val upload = backendRule.backend.collection("files").single()
        assertEquals("juandelacruz", upload["owner"].asString)
        assertTrue(items[0]["image_urls"].asString.endsWith("/files/${upload["id"].asString}"))
        assertEquals("", items[1]["image_urls"].asString)
    }
}
