/*
 * Draws an outlined Compose button whose content is an optional icon and an optional label, or a
 * spinner while loading, placed at the start, centre or end. A remembered flag swallows repeated
 * clicks: the first click clears the flag and calls onClick, and a LaunchedEffect keyed on the
 * flag sets it again 300 ms later. A DefaultButtonColors bundle supplies the colours, and the
 * enabled parameter picks between its normal and disabled border and text colours. The height is
 * fixed to the theme's large button height.
 */
package com.beltetro.components.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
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
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.ButtonHeightSize
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.getAvenirFontFamily
import com.beltetro.ui.theme.getButtonHeight
import com.beltetro.ui.theme.getCornerRadius
import com.beltetro.ui.theme.getTextSize
import kotlinx.coroutines.delay

@Composable
fun HorizontalOutlinedButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    icon: ImageVector? = null,
    text: String? = null,
    colors: DefaultButtonColors = defaultButtonColors(
        ButtonDefaults.buttonColors().containerColor,
        ButtonDefaults.buttonColors().containerColor,
        ButtonDefaults.buttonColors().disabledContainerColor,
        ButtonDefaults.buttonColors().disabledContentColor,
        disabledBorderColor = ButtonDefaults.buttonColors().disabledContentColor
    ),
    cornerRadius: Dp = getCornerRadius(CornerRadiusSize.SMALL),
    arrangement: ButtonArrangement = ButtonArrangement.CENTER,
    border: Dp = 1.dp,
    isLoading: Boolean = false
){
    // remember has no key, so enabled is read only on first composition; later changes to enabled
    // reach OutlinedButton directly but not this flag, and if enabled starts false the effect
    // below turns the flag true after 300 ms.
    var isButtonEnabled by remember { mutableStateOf(enabled) }

    // Re-enable clicks 300 ms after a click disabled them
    LaunchedEffect(isButtonEnabled) {
        // Because the effect restarts each time the flag changes, the run started when the flag
        // turns true does nothing and ends.
        if (!isButtonEnabled) {
            delay(300)
            isButtonEnabled = true
        }
    }

    val shape = RoundedCornerShape(cornerRadius)

    val borderWidth = border

    // The border colour follows the enabled parameter, not the click flag, so the border does not
    // change during the 300 ms lockout.
    val borderStroke = BorderStroke(
        width = borderWidth,
        color = if (enabled) colors.borderColor else colors.disabledBorderColor
    )

    OutlinedButton(
        onClick = {
            if (isButtonEnabled) {
                // The flag is cleared before onClick runs, so a second tap within 300 ms finds it
                // false and is ignored.
                isButtonEnabled = false
                onClick()
            }
        },
        modifier = modifier
            .height(getButtonHeight(ButtonHeightSize.LARGE)),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = colors.containerColor,
            contentColor = colors.contentColor,
            disabledContainerColor = colors.disabledContainerColor,
            disabledContentColor = colors.disabledContentColor
        ),
        border = borderStroke
    ) {
        // With CENTER the Row wraps its content and the button centres it; START and END need the
        // full width so the arrangement has room to push content to one side.
        Row(
            modifier = if (arrangement == ButtonArrangement.CENTER) Modifier else Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = when (arrangement) {
                ButtonArrangement.START -> Arrangement.Start
                ButtonArrangement.CENTER -> Arrangement.Center
                ButtonArrangement.END -> Arrangement.End
            }
        ) {
            // isLoading only swaps the content for a spinner; it does not disable the button or
            // block onClick.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(25.dp),
                    color = Color.White,
                    strokeWidth = 3.dp,
                    strokeCap = StrokeCap.Round
                )
            } else {
                icon?.let {
                    // The icon has no content description, so accessibility services get no label
                    // for it; when text is given, the Text supplies one.
                    Icon(
                        imageVector = it,
                        contentDescription = null
                    )
                    // The spacer follows the icon whenever an icon is shown, even with no text,
                    // and is skipped when there is no icon.
                    Spacer(modifier = Modifier.smallHorizontalSpacer())
                }

                text?.let {
                    // The label colour comes from textColor rather than contentColor, and switches
                    // to disabledContentColor when enabled is false.
                    Text(
                        text = it,
                        style = TextStyle(
                            color = if (enabled) colors.textColor else colors.disabledContentColor,
                            fontSize = getTextSize(TextSize.BUTTON),
                            fontWeight = FontWeight.Normal,
                            fontFamily = getAvenirFontFamily(),
                        )
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun HorizontalOutlinedButtonPreview() {
    // Previews a full-width, start-aligned button with an icon and a label, using white as the
    // second colour.
    HorizontalOutlinedButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = {},
        icon = Icons.Filled.Add,
        text = "Add Residence",
        colors = defaultButtonColors(
            ButtonDefaults.buttonColors().containerColor,
            AppColors.White,
            ButtonDefaults.buttonColors().disabledContainerColor,
            ButtonDefaults.buttonColors().disabledContentColor,
            disabledBorderColor = ButtonDefaults.buttonColors().disabledContentColor
        ),
        arrangement = ButtonArrangement.START
    )
}
