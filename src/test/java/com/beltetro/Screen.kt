package com.beltetro

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyBitmap
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.util.Collections
import java.util.WeakHashMap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.isRoot
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import standin.Backend

/**
 * What every window shows to a reader (the screen and any dialog over it): texts, `<field values>`
 * and `[content descriptions]`, in layout order, one per line.
 */
fun ComposeTestRule.screenText(): String {
    val lines = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        val config = node.config
        config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { lines += "[$it]" }
        config.getOrNull(SemanticsProperties.Text)?.forEach { lines += it.text }
        config.getOrNull(SemanticsProperties.EditableText)?.let { lines += "<${it.text}>" }
        node.children.forEach { walk(it) }
    }
    onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { walk(it) }
    return lines.filter { it.isNotBlank() }.joinToString("\n")
}

/**
 * Waits until the condition holds: the app's two clocks move on together in steps, as time passes
 * on a device (the main looper's, for the view models' delays, and the compose clock, for the
 * screens' effects and what they collect, such as a list's debounced filter, unless a test holds
 * it) while the stand-in answers on real threads. Fails after [timeoutMillis] of real time.
 */
fun ComposeTestRule.waitFor(timeoutMillis: Long = 20_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        deliverNetwork()
        waitForIdle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out; the screen shows:\n" + screenText() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (mainClock.autoAdvance) mainClock.advanceTimeBy(100)
        Thread.sleep(10)
    }
}

/** Waits until the screen shows the text. */
fun ComposeTestRule.waitForText(text: String, timeoutMillis: Long = 20_000) =
    waitFor(timeoutMillis) { screenText().contains(text) }

/**
 * Scrolls the list whose rows hold [rowText] row by row down to [last] (the list loads its next
 * page as it nears its end), then checks that [last] is row [count] and the last.
 */
fun ComposeTestRule.assertListEndsWith(rowText: String, last: String, count: Int) {
    val list = onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText(rowText, substring = true)))
    var row = 0
    waitFor {
        runCatching { list.performScrollToIndex(row + 1) }.onSuccess { row++ }
        screenText().contains(last)
    }
    list.performScrollToIndex(count - 1)
    assertTrue(screenText().contains(last))
    assertTrue(runCatching { list.performScrollToIndex(count) }.isFailure)
}

/** Lets the screen settle (about half a second of the main looper's clock), then taps the node. */
fun ComposeTestRule.tap(node: SemanticsNodeInteraction) {
    repeat(5) {
        waitForIdle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
    mainClock.advanceTimeBy(400)
    node.performClick()
}

private val announced = Collections.newSetFromMap(WeakHashMap<ConnectivityManager.NetworkCallback, Boolean>())

/**
 * A device tells a network callback of the connected network when it registers; Robolectric's
 * connectivity manager does not, so each newly registered callback hears of it here.
 */
fun deliverNetwork() {
    val cm = connectivity()
    shadowOf(cm).networkCallbacks.filter { announced.add(it) }.forEach { it.onAvailable(cm.activeNetwork!!) }
}

fun networkCallbackCount(): Int = shadowOf(connectivity()).networkCallbacks.size

private fun connectivity() = ApplicationProvider.getApplicationContext<Context>()
    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

/**
 * Draws the activity's window once, as a device does each frame: Robolectric lays the screen out
 * but never draws it (its legacy graphics have no surface), and the QR share card only records
 * itself, then shares, while it is drawn.
 */
fun AndroidComposeTestRule<*, out ComponentActivity>.drawFrame() = runOnUiThread {
    val window = activity.window.decorView
    window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
}

/** Draws frames until the share card opens the share chooser, and returns the chooser's intent. */
fun AndroidComposeTestRule<*, out ComponentActivity>.waitForShareChooser(): Intent {
    var chooser: Intent? = null
    waitFor {
        drawFrame()
        shadowOf(activity).nextStartedActivity?.let { if (it.action == Intent.ACTION_CHOOSER) chooser = it }
        chooser != null
    }
    return chooser!!
}

/** Points the logo header of each of the user's properties at a file the stand-in does not have. */
fun Backend.loseLogoHeaders(username: String) = userByUsername(username)!!.getAsJsonArray("property_units")
    .forEach { it.asJsonObject.getAsJsonObject("property").addProperty("logo_header", "/media/none.png") }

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
