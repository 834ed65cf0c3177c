/*
 * Draws a clickable tile with an optional icon above optional bold text, inside a rounded dashed
 * border over a filled background. The caller's enabled flag picks the fill and border colors and
 * is passed on to the Material Button. A separate remembered flag limits how fast taps get
 * through. Each tap goes through onButtonClick, which calls onClick only while that flag is set
 * and then clears it. The LaunchedEffect, keyed on the flag, sets it back after 300 ms.
 * Background, border and button all share one shape, so their outlines line up.
 */
package com.beltetro.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.beltetro.R
import com.beltetro.shared.modifiers.dashedBorder
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.ButtonWidthSize
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.getAvenirFontFamily
import com.beltetro.ui.theme.getButtonWidth
import com.beltetro.ui.theme.getCornerRadius
import com.beltetro.ui.theme.getPaddingSize
import com.beltetro.ui.theme.getTextSize
import kotlinx.coroutines.delay

@Composable
fun VerticalDashedOutlineButton(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    icon: @Composable (() -> Unit)? = null,
    text: String? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    borderColor: Color = ButtonDefaults.buttonColors().containerColor,
) {
    // Control button enabled state
    val isButtonEnabled = remember { mutableStateOf(enabled) }

    // The effect is keyed on the flag, so it restarts whenever onButtonClick clears it and then
    // waits out the delay before setting it again. For example, taps at 0 ms and 200 ms call
    // onClick once, and a tap after the 300 ms wait calls it again.
    LaunchedEffect(isButtonEnabled.value) {
        if (!isButtonEnabled.value) {
            delay(300) // Re-enable after a short delay
            isButtonEnabled.value = true
        }
    }

    // When disabled, the button ignores colors.containerColor and borderColor and uses
    // AppColors.whisperingBreeze for both the fill and the dashed border.
    val backgroundColor = if (enabled) colors.containerColor else AppColors.whisperingBreeze
    val shape = RoundedCornerShape(getCornerRadius(CornerRadiusSize.MEDIUM))

    // Create the modifier chain and store it in a variable
    val buttonModifier = modifier
        .background(
            color = backgroundColor,
            shape = shape
        )
        .dashedBorder(
            if (enabled) borderColor else AppColors.whisperingBreeze,
            shape
        )

    // Use the modifier variable in the Button
    Button(
        onClick = { onButtonClick(onClick, isButtonEnabled) },
        modifier = buttonModifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.containerColor,
            contentColor = colors.contentColor,
            disabledContainerColor = colors.disabledContainerColor,
            disabledContentColor = colors.disabledContentColor
        ),
        contentPadding = PaddingValues(getPaddingSize(PaddingSize.NONE))
    ) {
        // The Button gets zero content padding, so this Column's MEDIUM padding alone sets the
        // inset. The SMALL spacing only shows between the icon and the text when both are present.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(
                getPaddingSize(PaddingSize.SMALL)
            ),
            modifier = Modifier.padding(getPaddingSize(PaddingSize.MEDIUM))
        ) {
            // Either slot may be null; if both are null, the Column draws nothing and only its
            // padding remains.
            icon?.invoke()

            text?.let {
                Text(
                    text = it,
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

/**
 * Shows the button with an icon and a label at MEDIUM button width, below a plain text line, on a
 * white full-size background.
 */
@Preview
@Composable
fun VerticalDashedOutlineButtonPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("Test")
        VerticalDashedOutlineButton(
            onClick = { /* Handle button click */ },
            icon = {
                Icon(
                    painter = painterResource(id = R.drawable.add),
                    contentDescription = null,
                    modifier = Modifier.size(getPaddingSize(PaddingSize.MEDIUM)),
                )
            },
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.white,
                contentColor = AppColors.limeGreen
            ),
            text = "Add Label",
            modifier = Modifier.width(getButtonWidth(ButtonWidthSize.MEDIUM))
        )
    }
}

/**
 * Reads and clears the shared flag before calling onClick, so a second tap that arrives before the
 * delayed reset finds the flag false and is dropped.
 */
private fun onButtonClick(onClick: () -> Unit, isButtonEnabled: MutableState<Boolean>) {
    if (isButtonEnabled.value) {
        isButtonEnabled.value = false
        onClick()
    }
}
