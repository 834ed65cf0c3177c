/*
 * Draws one masked PIN field and a preview that lays four of them out in a row. PinInput keeps its
 * own text state, seeded from textInput. Typing changes only that local copy, and nothing is
 * passed back to the caller. The preview builds its state inside DMCICommunitiesTheme and fills
 * each field with a fixed digit.
 */
package com.beltetro.components.pin

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Surface
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.LocalTextStyle
import com.beltetro.ui.theme.DMCICommunitiesTheme
import com.beltetro.ui.theme.colorSecondaryContainer

@Composable
fun PinInput(modifier: Modifier, textInput: String) {
    val passwordVisible = remember { mutableStateOf(false) }
    // textInput seeds the state. A new value passed in replaces what is stored.
    var text by remember(textInput) { mutableStateOf(TextFieldValue(textInput)) }
    // Each character is shown as '•' and the text is centered. All container colors are
    // transparent, so only the indicator line in colorSecondaryContainer is visible.
    TextField(
        value = text,
        onValueChange = {
            text = it
        },
        modifier = modifier,
        textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Center),
        visualTransformation = PasswordVisualTransformation(mask = '•'),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            focusedIndicatorColor = colorSecondaryContainer,
            unfocusedIndicatorColor = colorSecondaryContainer
        )
    )
}

/**
 * Assigned only inside PinInputPreview. Because it is lateinit, reading it before that preview has
 * composed throws UninitializedPropertyAccessException.
 */
private lateinit var text: MutableState<String>
private lateinit var isPasswordHidden: MutableState<Boolean>

@Preview
@Composable
fun PinInputPreview() {
    Surface {
        DMCICommunitiesTheme {
            text = remember { mutableStateOf("") }
            isPasswordHidden = remember { mutableStateOf(true) }

            Box(modifier = Modifier.systemBarsPadding().wrapContentSize()) {
                // Each field has weight 1.5 and each gap 0.8. Four fields and three gaps total
                // 8.4, so a field gets 1.5/8.4, about 18% of the width, and a gap about 9.5%.
                Row(modifier = Modifier.fillMaxWidth(1f)) {
                    // Each field starts with "2", which is shown as a single dot.
                    PinInput(Modifier.weight(1.5f), "2")
                    Spacer(Modifier.weight(0.8f))
                    PinInput(Modifier.weight(1.5f), "2")
                    Spacer(Modifier.weight(0.8f))
                    PinInput(Modifier.weight(1.5f), "2")
                    Spacer(Modifier.weight(0.8f))
                    PinInput(Modifier.weight(1.5f), "2")
                }
            }
        }
    }
}
