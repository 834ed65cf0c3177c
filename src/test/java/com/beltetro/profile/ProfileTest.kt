/*
 * Runs the profile screen under Robolectric against the BackendRule backend, changing or reading
 * backend state around the UI steps. One test seeds a second unit, switches to it and checks that
 * the backend user moved to that unit and building. Another fakes a device with a strong enrolled
 * biometric, turns the drawer's toggle on, then follows the completion ring to the web view and
 * checks its URL. The third writes a PNG to the cache, exposes it through FileProvider and returns
 * it as the gallery result, then checks the upload, the user's photo URL and the image loader's
 * memory cache.
 */
package com.beltetro.profile

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import coil.imageLoader
import com.beltetro.BackendRule
import com.beltetro.SEED_USERNAME
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.home.webViewUrl
import com.beltetro.login.PHONE
import com.beltetro.screenText
import com.beltetro.login.idle
import com.beltetro.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import java.io.File
import standin.str

/** The profile: the unit pager, switching the active unit, biometrics and the residence form. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class ProfileTest {

    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    /**
     * The backend rule wraps the activity rule, so the server is up before the activity starts and
     * outlives it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    /**
     * A getter, so the application context is fetched on each use.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Test
    fun showsEachUnitAndSwitchesTheActiveOne() {
        // Seeded before opening the profile, so the screen loads with both units on file.
        backendRule.backend.giveUnitA1501(SEED_USERNAME)
        app.openProfile()
        val screen = app.screenText()
        assertTrue(screen, screen.contains("Juan Dela Cruz"))
        assertTrue(screen, screen.contains("A-1201, Tower A"))
        assertTrue(screen, screen.contains("ACTIVE"))
        // the residence form of A-1201 is 60% complete (A-1501 has none on file)
        assertTrue(screen, screen.contains("60\n%"))

        // Scrolls the button into view first, since the pager page holding it may be off screen.
        app.onNodeWithText("SWITCH TO THIS UNIT").performScrollTo().performClick()
        // Waits on the backend because the switch is a server request that completes after the
        // click.
        app.waitFor { backendRule.backend.userByUsername(SEED_USERNAME)!!.str("unit") == "A-1501" }
        // the new unit is the active one now
        app.waitFor { app.screenText().let { it.indexOf("ACTIVE") > it.indexOf("A-1501, Tower A") } }
        val user = backendRule.backend.userByUsername(SEED_USERNAME)!!
        assertEquals("A-1501", user.str("unit"))
        assertEquals("Tower A", user.str("building"))
    }

    @Test
    fun biometricsToggleAndResidenceFormLink() {
        // a device with an enrolled fingerprint
        val biometrics = Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java))
        // Both calls come before openProfile so the app finds a device that can authenticate when
        // it builds the drawer.
        biometrics.setCanAuthenticate(true)
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        app.openProfile()
        app.openProfileMenu("Biometrics Authentication")
        // onNode fails unless exactly one toggleable node is on screen, so this relies on the
        // drawer's switch being the only one.
        val toggle = app.onNode(isToggleable())
        toggle.assertIsOff()
        toggle.performClick()
        // assertIsOn throws until the state flips; runCatching turns that into the boolean waitFor
        // polls.
        app.waitFor { runCatching { toggle.assertIsOn() }.isSuccess }
        app.onNodeWithContentDescription("Close drawer icon").performClick()
        // Lets the drawer finish closing before the completion ring beneath it is tapped.
        app.idle(1000)

        // the completion ring opens the unit's residence form
        app.onNodeWithText("Profile Completion").performClick()
        var url: String? = null
        app.waitFor {
            // onActivity runs on the main thread and cannot return a value, so the URL is written
            // to the captured var and polled until the web view has one.
            app.activityRule.scenario.onActivity { url = it.webViewUrl() }
            url != null
        }
        // The form is loaded from the same backend, so its URL starts with the backend's base URL.
        assertTrue(url!!, url!!.startsWith(backendRule.backend.url + "/community-residency/forms?"))
        assertTrue(url!!, url!!.contains("property_code=PRP001"))
    }

    @Test
    fun uploadsAProfilePhotoFromTheGallery() {
        // Granting the permission up front lets the gallery path run without a permission prompt.
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val file = File(context.cacheDir, "selfie.png")
        // A 40 by 40 bitmap is written as a real PNG; the quality argument has no effect for
        // lossless PNG.
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority must match a provider declared in the app's manifest, or getUriForFile
        // throws IllegalArgumentException.
        val image = FileProvider.getUriForFile(context, "com.beltetro.provider", file)
        app.openProfile()

        // the photo's edit badge opens the image selector; the gallery answers with the picked image
        app.onNodeWithContentDescription("Edit Profile").performClick()
        app.waitFor { app.screenText().contains("CHOOSE FROM GALLERY") }
        app.onNodeWithText("CHOOSE FROM GALLERY").performClick()
        var picker: ShadowActivity.IntentForResult? = null
        // Reading nextStartedActivityForResult consumes the entry, so `?: picker` keeps one
        // already found if a later poll returns null.
        app.waitFor { picker = shadowOf(app.activity).nextStartedActivityForResult ?: picker; picker != null }
        // Answers the captured picker intent with RESULT_OK and the image URI, as the gallery
        // would.
        shadowOf(app.activity).receiveResult(picker!!.intent, Activity.RESULT_OK, Intent().setData(image))

        // The count check confirms a toast was shown before its text is matched.
        app.waitFor { ShadowToast.shownToastCount() > 0 && ShadowToast.showedToast("Profile photo updated") }
        val files = backendRule.backend.collection("files")
        // Exactly one upload is stored, so it is the first file record.
        assertEquals(1, files.size)
        // The expected photo URL is the backend's base URL, "/files/" and the stored file's id.
        val url = backendRule.backend.url + "/files/" + files[0].str("id")
        assertEquals(url, backendRule.backend.userByUsername(SEED_USERNAME)!!.str("profile_photo"))
        // the profile's photo now loads the uploaded image from the server
        app.waitFor { context.imageLoader.memoryCache?.keys.orEmpty().any { it.key == url } }
    }
}
