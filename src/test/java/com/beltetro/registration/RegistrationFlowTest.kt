package com.beltetro.registration

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.beltetro.BackendRule
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.networkCallbackCount
import com.beltetro.screenText
import com.beltetro.waitFor
import com.beltetro.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Like screenText, over every root (a dialog adds one). */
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RegistrationFlowTest {

    private val backendRule = BackendRule()
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(app)

    @Test
    fun explore() {
        app.waitForText("Create a New Account", 30_000)
        app.onNodeWithText("Create a New Account").performScrollTo().performClick()
        app.waitFor { app.allText().contains("PROCEED") }
        println("===== dialog\n" + app.allText())
        app.onNodeWithText("I'm a new resident of Harborview Estates").performClick()
        app.onNodeWithText("PROCEED").performClick()
        app.waitFor { app.screenText().contains("Resident Owner") }
        println("===== step 1\n" + app.screenText())
        println(app.onRoot(useUnmergedTree = true).printToString())
        println(app.onAllNodes(isRoot()).fetchSemanticsNodes().map { it.boundsInRoot })
        app.onNodeWithText("Resident Owner").performClick()
        app.onNodeWithText("PROCEED").performClick()
        app.waitFor { app.screenText().contains("Where do you live?") }
        println("===== step 2\n" + app.screenText())
        app.onNode(hasSetTextAction() and hasText("Property")).performClick()
        app.waitFor { app.allText().contains("Harborview Estates") }
        println("===== step 2 menu\n" + app.allText())
        app.onNodeWithText("Sample Residences").performClick()
        app.waitFor { app.screenText().contains("Sample Residences") }
        app.onNode(hasSetTextAction() and hasText("Building")).performClick()
        app.waitFor { app.allText().contains("Tower B") }
        app.onNodeWithText("Tower B").performClick()
        app.onNode(hasSetTextAction() and hasText("Unit")).performTextInput("B-0805")
        println("===== step 2 filled\n" + app.screenText())
        app.onNodeWithText("PROCEED").performClick()
        app.waitFor { app.screenText().contains("Tell us about yourself") }
        println("===== step 3\n" + app.screenText())
        fun field(label: String, text: String) =
            app.onNode(hasSetTextAction() and hasText(label)).performScrollTo().performTextInput(text)
        field("First Name", "Maria")
        field("Last Name", "Santos")
        field("Username", "mariasantos")
        field("Email Address", "maria.santos@example.com")
        field("Mobile Number", "09181234567")
        field("Password", "Secret#2024")
        field("Confirm Password", "Secret#2024")
        app.onNode(isToggleable()).performScrollTo().performClick()
        println("===== step 3 filled\n" + app.screenText())
        app.onNodeWithText("PROCEED").performScrollTo().performClick()
        app.waitFor { app.screenText().contains("Set up your security PIN") }
        println("===== step 4\n" + app.screenText())
        "4321".forEach { app.onNodeWithText(it.toString()).performClick() }
        app.onNodeWithText("PROCEED").performScrollTo().performClick()
        app.waitFor { app.screenText().contains("Confirm your security PIN") }
        "4321".forEach { app.onNodeWithText(it.toString()).performClick() }
        app.onNodeWithText("PROCEED").performScrollTo().performClick()
        app.waitFor { app.screenText().contains("Account Registration Pending") }
        println("===== success\n" + app.screenText())
        app.onNodeWithText("DONE").performScrollTo().performClick()
        app.waitFor { !app.screenText().contains("Account Registration Pending") }
        println("===== web\n" + app.screenText())
    }
}
