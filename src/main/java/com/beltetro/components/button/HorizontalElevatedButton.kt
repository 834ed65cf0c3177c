/*
 * Draws a Material 3 elevated button whose content sits in one row: a spinner while loading,
 * otherwise an optional icon followed by optional bold text. Taps pass through a local gate state:
 * a tap closes the gate before calling the caller's handler, and a coroutine effect keyed on the
 * gate reopens it after 300 ms. Taps in that window, and taps while loading, are dropped. The
 * caller's enabled flag sets the Material disabled state and seeds the gate at first composition.
 * A preview renders one centred icon-and-text example.
 */
package com.beltetro.components.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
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
 * cornerRadius and the colours default to the theme's small radius and the Material elevated
 * defaults. arrangement only has a visible effect when the caller's modifier makes the button
 * wider than its content.
 */
@Composable
fun HorizontalElevatedButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    icon: ImageVector? = null,
    text: String? = null,
    cornerRadius: Dp = getCornerRadius(CornerRadiusSize.SMALL),
    arrangement: ButtonArrangement = ButtonArrangement.CENTER,
    containerColor: Color = ButtonDefaults.elevatedButtonColors().containerColor,
    contentColor: Color = ButtonDefaults.elevatedButtonColors().contentColor,
    disabledContainerColor: Color = ButtonDefaults.elevatedButtonColors().disabledContainerColor,
    disabledContentColor: Color = ButtonDefaults.elevatedButtonColors().disabledContentColor
) {
    // Remembered without a key, so it reads enabled only on first composition and later changes to
    // enabled do not reset it. If enabled starts false, the effect below still flips the gate to
    // true after 300 ms, while the button stays disabled through the enabled argument.
    var isButtonEnabled by remember { mutableStateOf(enabled) }

    // Re-enable the button shortly after a click to debounce repeated taps
    LaunchedEffect(isButtonEnabled) {
        if (!isButtonEnabled) {
            // The effect restarts each time isButtonEnabled changes, and setting it true ends the
            // cycle because the true case does nothing. Example: a tap at 0 ms closes the gate, a
            // second tap at 150 ms is ignored, and taps from about 300 ms onward go through again.
            delay(300)
            isButtonEnabled = true
        }
    }

    // The fixed LARGE height is chained after the caller's modifier. The disabled colour pair is
    // used whenever enabled is false.
    ElevatedButton(
        onClick = {
            if (isButtonEnabled && !isLoading) {
                // Closing the gate is what schedules the re-enable effect. A tap while isLoading
                // is dropped without touching the gate.
                isButtonEnabled = false
                onClick()
            }
        },
        modifier = modifier.height(getButtonHeight(ButtonHeightSize.LARGE)),
        enabled = enabled,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.elevatedButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor
        )
    ) {
        // The row fills the button unless centred, so START and END push the content to an edge.
        Row(
            modifier = if (arrangement == ButtonArrangement.CENTER) Modifier else Modifier.fillMaxWidth(),
            horizontalArrangement = when (arrangement) {
                ButtonArrangement.START -> Arrangement.Start
                ButtonArrangement.CENTER -> Arrangement.Center
                ButtonArrangement.END -> Arrangement.End
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Loading replaces both icon and text with a 25 dp grey spinner.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(25.dp),
                    color = Color.Gray,
                    strokeWidth = 3.dp,
                    strokeCap = StrokeCap.Round
                )
            } else {
                // Only show icon if provided
                icon?.let {
                    // A null contentDescription marks the icon as decorative for accessibility
                    // services.
                    Icon(
                        imageVector = it,
                        contentDescription = null
                    )
                    // The spacer belongs to the icon branch, so text alone starts flush, while an
                    // icon with no text leaves a trailing gap.
                    Spacer(Modifier.smallHorizontalSpacer())
                }
                // Only show text if provided
                text?.let {
                    // Font family, weight and size come from the theme helpers rather than the
                    // Material typography.
                    Text(
                        text = it,
                        style = TextStyle(
                            fontFamily = avenirFontFamily,
                            fontWeight = FontWeight.Bold,
                            fontSize = getTextSize(TextSize.BUTTON)
                        )
                    )
                }
            }
        }
    }
}

/**
 * Shows the default height, colours and corner radius with both icon and text, centred in a
 * full-size column.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF4FBFF)
@Composable
fun HorizontalElevatedButtonPreview() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Icon and text example
        HorizontalElevatedButton(
            onClick = {},
            icon = Icons.Filled.Add,
            text = "Add Residence",
            arrangement = ButtonArrangement.CENTER
        )
    }
}
