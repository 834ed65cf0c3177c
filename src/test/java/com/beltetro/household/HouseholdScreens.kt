package com.beltetro.household

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.beltetro.logIn
import com.beltetro.login.waitForAny
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyBitmap

/** Logs in, then goes drawer -> profile (swap icon) -> "Household" of the user's own unit. */
fun ComposeTestRule.openHousehold() {
    logIn()
    waitForAny("Services")
    onNodeWithContentDescription("Hamburger menu icon").performClick()
    waitForAny("[Swap icon]")
    onNodeWithContentDescription("Swap icon").performClick()
    waitForAny("Profile Completion")
    onNodeWithText("Household").performClick()
    waitForAny("Maria Reyes Dela Cruz")
}

/** Opens a member's details from the list. */
fun ComposeTestRule.openMember(name: String) {
    onNodeWithText(name).performScrollTo().performClick()
    waitForAny("BIRTH DATE")
}

/**
 * Draws the activity's window once, as a device does each frame: Robolectric lays the screen out
 * but never draws it (its legacy graphics have no surface), and the QR share card only records
 * itself, then shares, while it is drawn.
 */
fun AndroidComposeTestRule<*, out ComponentActivity>.drawFrame() = runOnUiThread {
    val window = activity.window.decorView
    window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
}

/**
 * Robolectric's legacy bitmap plus the factory Compose calls for the offscreen image of a vector
 * icon (`createBitmap(display, width, height, config, hasAlpha, colorSpace)`), which the stock
 * shadow lacks (it answers null, so drawing a screen that shows an icon fails). The colour space
 * is not kept.
 */
@Implements(value = Bitmap::class, isInAndroidSdk = false)
class VectorIconBitmapShadow : ShadowLegacyBitmap() {

    companion object {
        @JvmStatic
        @Implementation
        @Suppress("UNUSED_PARAMETER")
        protected fun createBitmap(
            display: DisplayMetrics?,
            width: Int,
            height: Int,
            config: Bitmap.Config,
            hasAlpha: Boolean,
            colorSpace: ColorSpace,
        ): Bitmap = Bitmap.createBitmap(display, width, height, config, hasAlpha)
    }
}
