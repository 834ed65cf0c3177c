/*
 * Shows PIN entry as the current input above a keypad, keeping the typed string in local Compose
 * state. Key presses change that state, and an effect keyed on the input reports each change
 * through onChangePin. A new initialValue from the caller replaces the local input.
 */
package com.beltetro.components.pin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.beltetro.shared.models.Key

@Composable
fun AuthenticatorPin(
    modifier: Modifier = Modifier,
    showBack: Boolean = true,
    onChangePin: (String) -> Unit,
    onBackPress: () -> Unit,
    initialValue:String = ""
) {
    var input by remember { mutableStateOf(initialValue) }

    // Runs only when initialValue changes and overwrites anything typed; remember alone would keep
    // the first value.
    LaunchedEffect(initialValue) {
        input = initialValue
    }

    // Also fires once on first composition, reporting the starting value.
    LaunchedEffect(input) {
        onChangePin(input)
    }

    val keys = listOf(
        listOf(Key("1"), Key("2"), Key("3")),
        listOf(Key("4"), Key("5"), Key("6")),
        listOf(Key("7"), Key("8"), Key("9")),
        listOf(Key("Clear", isLabel = true, hasBorder = true), Key("0"), if(showBack) Key("Back", isLabel = true, hasBorder = true) else Key(""))
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PinInput(
            input = input
        )
        PinKeypad(
            onKeyPressed = { pressedKey ->
                when (pressedKey) {
                    "Back" -> {
                        onBackPress()
                    }

                    "Clear" -> {
                        input = ""
                    }

                    else -> {
                        // Caps input at four characters, so with "1234" a press of 5 is ignored.
                        if (input.length < 4) {
                            input += pressedKey
                        }
                    }
                }
            },
            keys = keys
        )
    }
}

@PreviewLightDark
@Composable
fun AuthenticatorPinPreview() {
  AuthenticatorPin(
      onChangePin =  {
          println("onChangePin ==> $it")
      },
      onBackPress = { },
  )
}
