/*
 * Draws a large-height Material 3 text button with an optional leading icon and optional label,
 * laid out at the start, centre or end. It drops clicks that arrive within 300 ms of an accepted
 * one. A remembered flag gates the click handler: an accepted click clears the flag and calls
 * onClick. A LaunchedEffect keyed on the flag sets it back after the delay. The enabled parameter
 * seeds that flag once and separately drives the TextButton's own enabled state.
 */
package com.beltetro.components.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.beltetro.shared.enums.ButtonArrangement
import com.beltetro.shared.modifiers.smallHorizontalSpacer
import com.beltetro.ui.theme.ButtonHeightSize
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getButtonHeight
import com.beltetro.ui.theme.getCornerRadius
import com.beltetro.ui.theme.getTextSize
import kotlinx.coroutines.delay

/**
 * Both icon and text are optional; with both null the button shows an empty row at the large
 * button height.
 */
@Composable
fun HorizontalTextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    icon: ImageVector? = null,
    text: String? = null,
    cornerRadius: Dp = getCornerRadius(CornerRadiusSize.SMALL),
    arrangement: ButtonArrangement = ButtonArrangement.CENTER,
    containerColor: Color = Color.White,
    contentColor: Color = ButtonDefaults.buttonColors().contentColor,
    disabledContainerColor: Color = ButtonDefaults.buttonColors().disabledContainerColor,
    disabledContentColor: Color = ButtonDefaults.buttonColors().disabledContentColor,
) {
    // Seeded from enabled only on first composition; later changes to enabled reach the TextButton
    // directly but do not reset this flag.
    val isButtonEnabled = remember { mutableStateOf(enabled) }

    // Accept clicks again 300 ms after a click blocked them.
    LaunchedEffect(isButtonEnabled.value) {
        // The effect also runs on first composition; if enabled starts false, the flag turns true
        // after 300 ms while the TextButton stays disabled through enabled.
        if (isButtonEnabled.value.not()) {
            delay(300L)
            isButtonEnabled.value = true
        }
    }

    // Ignores repeated clicks until the delay above has passed.
    val handleClick = remember(onClick) {
        {
            // The handler is rebuilt when onClick changes and reads the flag at click time, so a
            // second tap 120 ms after the first finds it false and is ignored.
            if (isButtonEnabled.value) {
                // Cleared before onClick runs, so a click that arrives during the callback is
                // already blocked; the change also restarts the effect above.
                isButtonEnabled.value = false
                onClick()
            }
        }
    }

    TextButton(
        modifier = modifier
            .height(getButtonHeight(ButtonHeightSize.LARGE)),
        onClick = handleClick,
        enabled = enabled,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
        ),
    ) {
        val horizontalArrangement = when (arrangement) {
            ButtonArrangement.START -> Arrangement.Start
            ButtonArrangement.CENTER -> Arrangement.Center
            ButtonArrangement.END -> Arrangement.End
        }

        // Only START and END fill the width, since they need spare room to push content to one
        // side; a centred row wraps its content.
        Row(
            modifier = if (arrangement == ButtonArrangement.CENTER) Modifier else Modifier.fillMaxWidth(),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon?.let {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                )
                // The gap is added only with an icon, so a text-only button has no leading space.
                Spacer(modifier = Modifier.smallHorizontalSpacer())
            }

            text?.let {
                Text(
                    text = text,
                    style = TextStyle(
                        fontSize = getTextSize(TextSize.BUTTON),
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = avenirFontFamily,
                    )
                )
            }
        }
    }
}

@Preview
@Composable
fun HorizontalTextButtonPreview() {
    // Shows the centred layout with both icon and label.
    HorizontalTextButton(
        onClick = {},
        icon = Icons.Default.Add,
        text = "Add Residence",
        arrangement = ButtonArrangement.CENTER,
    )
}
