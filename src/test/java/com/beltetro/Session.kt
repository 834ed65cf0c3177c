package com.beltetro

import android.content.Context
import android.provider.Settings
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput

/** The user the stand-in's seed data holds. */
const val SEED_USERNAME = "juandelacruz"
const val SEED_PASSWORD = "Resident#2024"

/** From the splash, waits for the login screen and logs in with the given credentials. */
fun ComposeTestRule.logIn(username: String = SEED_USERNAME, password: String = SEED_PASSWORD) {
    // a device has an Android ID, which the login sends; Robolectric's has none until set
    val resolver = ApplicationProvider.getApplicationContext<Context>().contentResolver
    Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "robolectric-device")
    waitFor { onAllNodes(hasTestTagMatcher("LoginButton")).fetchSemanticsNodes().isNotEmpty() }
    // the login waits to hear of a network before it sends anything
    waitFor { networkCallbackCount() > 0 }
    onNodeWithTag("EmailTextField").performTextInput(username)
    onNodeWithTag("PasswordTextField").performTextInput(password)
    onNodeWithTag("LoginButton").performClick()
}

private fun hasTestTagMatcher(tag: String) = androidx.compose.ui.test.hasTestTag(tag)
