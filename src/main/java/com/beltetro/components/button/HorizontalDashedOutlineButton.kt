/*
 * Draws a full-width Material 3 button whose visible face is an inner box with a dashed rounded
 * border, and lays out an optional icon and optional bold text in a row aligned by a
 * ButtonArrangement. A remembered flag debounces taps. The click handler clears the flag before
 * calling onClick, and a LaunchedEffect keyed on that flag sets it back after a delay. The enabled
 * parameter drives the Button's own enabled state and also switches the inner box's fill and dash
 * colour to AppColors.WhisperingBreeze.
 */
package com.beltetro.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.beltetro.shared.enums.ButtonArrangement
import com.beltetro.shared.modifiers.dashedBorder
import com.beltetro.shared.modifiers.smallHorizontalSpacer
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.ButtonHeightSize
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.getAvenirFontFamily
import com.beltetro.ui.theme.getButtonHeight
import com.beltetro.ui.theme.getCornerRadius
import com.beltetro.ui.theme.getPaddingSize
import com.beltetro.ui.theme.getTextSize

import kotlinx.coroutines.delay

/**
 * backgroundColor defaults to transparent, so by default only the dashed outline and content show.
 * dashColor defaults to the Material container colour that would normally fill a button.
 */
@Composable
fun HorizontalDashedOutlineButton(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    icon: ImageVector? = null,
    text: String? = null,
    arrangement: ButtonArrangement = ButtonArrangement.END,
    backgroundColor: Color = Color.Transparent,
    contentColor: Color = ButtonDefaults.buttonColors().contentColor,
    disabledBackgroundColor: Color = ButtonDefaults.buttonColors().disabledContainerColor,
    disabledContentColor: Color = ButtonDefaults.buttonColors().disabledContentColor,
    dashColor: Color = ButtonDefaults.buttonColors().containerColor
) {
    // The flag is seeded from enabled on first composition only, because remember has no key. It
    // gates just the click handler and never the Button's own enabled state.
    var buttonEnabled by remember { mutableStateOf(enabled) }

    // Accept clicks again 300 ms after one was handled, so quick repeated taps are ignored
    LaunchedEffect(buttonEnabled) {
        // The effect restarts each time the flag changes. When it becomes true the block does
        // nothing, so no further delay is scheduled.
        if (!buttonEnabled) {
            delay(300)
            buttonEnabled = true
        }
    }

    // These colours paint the Button container. The inner Box then paints its own background over
    // it with the same rounded shape.
    val colors = ButtonDefaults.buttonColors(
        containerColor = backgroundColor,
        disabledContainerColor = disabledBackgroundColor,
        contentColor = contentColor,
        disabledContentColor = disabledContentColor
    )

    val shape = RoundedCornerShape(getCornerRadius(CornerRadiusSize.MEDIUM))
    // Zero padding on all four sides lets the inner Box reach the button's edges, so the dashed
    // border traces the button outline.
    val buttonContentPadding = getPaddingSize(PaddingSize.NONE)

    Button(
        onClick = {
            if (buttonEnabled) {
                // The flag is cleared before onClick, so later taps are dropped until the effect
                // restores it. For example, taps at 0 ms and 120 ms call onClick once, and a tap
                // after roughly 300 ms calls it again.
                buttonEnabled = false
                onClick()
            }
        },
        modifier = modifier.height(getButtonHeight(ButtonHeightSize.LARGE)),
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = PaddingValues(
            buttonContentPadding,
            buttonContentPadding,
            buttonContentPadding,
            buttonContentPadding
        )
    ) {
        // When disabled, fill and dash share one colour, so the dashes blend into the fill.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if (enabled) backgroundColor else AppColors.WhisperingBreeze,
                    RoundedCornerShape(getCornerRadius(CornerRadiusSize.MEDIUM))
                )
                .dashedBorder(if (enabled) dashColor else AppColors.WhisperingBreeze, shape),
            contentAlignment = Alignment.Center
        ) {
            // Maps the shared enum to a Compose arrangement. The default END places the content at
            // the row's end.
            val horizontalArrangement: Arrangement.Horizontal = when (arrangement) {
                ButtonArrangement.START -> Arrangement.Start
                ButtonArrangement.CENTER -> Arrangement.Center
                ButtonArrangement.END -> Arrangement.End
            }

            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = getPaddingSize(PaddingSize.LARGE)),
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The spacer is added only with an icon, so text alone gets no leading gap. With
                // neither an icon nor text, the row is empty.
                if (icon != null) {
                    Icon(imageVector = icon, contentDescription = null)
                    Spacer(modifier = Modifier.smallHorizontalSpacer())
                }
                if (text != null) {
                    Text(
                        text = text,
                        style = TextStyle(
                            fontSize = getTextSize(TextSize.BUTTON),
                            fontWeight = FontWeight.Bold,
                            fontFamily = getAvenirFontFamily()
                        )
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun HorizontalDashedOutlineButtonPreview() {
    // A no-op handler, so the preview shows the default END arrangement and transparent fill with
    // text only.
    val buttonClicked = { }

    HorizontalDashedOutlineButton(
        modifier = Modifier,
        onClick = buttonClicked,
        text = "Sample",
    )
}
