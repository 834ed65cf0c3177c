package com.beltetro.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.beltetro.waitFor
import org.robolectric.Shadows.shadowOf

/** After logging in: waits for the promotions dialog the home shows first and closes it. */
fun ComposeTestRule.closePromotions() {
    waitFor(30_000) { onAllNodes(hasContentDescription("Close icon")).fetchSemanticsNodes().isNotEmpty() }
    onNodeWithContentDescription("Close icon").performClick()
    waitFor { onAllNodes(hasContentDescription("Close icon")).fetchSemanticsNodes().isEmpty() }
}

/** Waits until a node shows the text; unlike waitForText it also looks into dialogs. */
fun ComposeTestRule.waitForNodeWithText(text: String, timeoutMillis: Long = 20_000) =
    waitFor(timeoutMillis) { onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

/** Opens the home drawer and taps the entry with the title. */
fun ComposeTestRule.openDrawerEntry(title: String) {
    onNodeWithContentDescription("Hamburger menu icon").performClick()
    waitFor { runCatching { onNodeWithContentDescription(title).assertIsDisplayed() }.isSuccess }
    onNodeWithContentDescription(title).performClick()
}

/** The WebView the screen shows, or null. */
private fun Activity.webView(): WebView? {
    fun find(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    return find(window.decorView)
}

/** The URL the screen's WebView last loaded, or null while it shows none. */
fun Activity.webViewUrl(): String? = webView()?.let { shadowOf(it).lastLoadedUrl }

/** Calls a method of the JS bridge the page reaches as window.WebAppInterface, as the page would. */
fun Activity.callWebBridge(method: String, argument: String) {
    val bridge = shadowOf(webView()!!).getJavascriptInterface("WebAppInterface")
    bridge.javaClass.getMethod(method, String::class.java).apply { isAccessible = true }.invoke(bridge, argument)
}
