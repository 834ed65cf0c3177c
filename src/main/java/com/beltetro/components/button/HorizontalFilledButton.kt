/*
 * Draws a fixed-height Material 3 button whose content row shows either a loading spinner or an
 * optional icon followed by optional text. The row's position inside the button comes from a
 * ButtonArrangement value. Colors, corner radius and enabled state pass straight through to the
 * underlying Button. A preview shows one centered instance with an icon and a label.
 */
package com.beltetro.components.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.beltetro.ui.theme.AvenirFontFamily
import com.beltetro.ui.theme.ButtonHeightSize
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.getButtonHeight
import com.beltetro.ui.theme.getCornerRadius
import com.beltetro.ui.theme.getTextSize

/**
 * Icon and text are both optional, so if both are null and isLoading is false the button renders
 * empty. The default colors are read from ButtonDefaults during composition, so they follow the
 * current theme.
 */
@Composable
fun HorizontalFilledButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    icon: ImageVector? = null,
    text: String? = null,
    cornerRadius: Dp = getCornerRadius(CornerRadiusSize.SMALL),
    arrangement: ButtonArrangement = ButtonArrangement.CENTER,
    containerColor: Color = ButtonDefaults.buttonColors().containerColor,
    contentColor: Color = ButtonDefaults.buttonColors().contentColor,
    disabledContainerColor: Color = ButtonDefaults.buttonColors().disabledContainerColor,
    disabledContentColor: Color = ButtonDefaults.buttonColors().disabledContentColor,
    isLoading: Boolean = false
    ) {
    Button(
        onClick = onClick,
        modifier = modifier.height(getButtonHeight(ButtonHeightSize.LARGE)),
        enabled = enabled,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor
        )
    ) {
        // This when is an expression with no else branch, so every ButtonArrangement value must
        // have a case here or the code won't compile.
        val horizontalArrangement = when (arrangement) {
            ButtonArrangement.START -> Arrangement.Start
            ButtonArrangement.CENTER -> Arrangement.Center
            ButtonArrangement.END -> Arrangement.End
        }

        // The full-width row gives Start and End room to push content to an edge; in a row that
        // only wraps its content, all three would look centered.
        Row(
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Loading replaces the icon and text rather than adding to them. The button stays
            // clickable while loading unless enabled is also false.
            if (isLoading) {
                // The spinner is always white, whatever contentColor is set to.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(25.dp),
                    color = Color.White,
                    strokeWidth = 3.dp,
                    strokeCap = StrokeCap.Round
                )
            } else {
                icon?.let {
                    // The tint is fixed gray, and contentDescription is null, so accessibility
                    // relies on the text label.
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        tint = Color.Gray
                    )
                    // The spacer comes only with an icon, so an icon-only button still gets a
                    // trailing gap.
                    Spacer(modifier = Modifier.smallHorizontalSpacer())
                }
                text?.let {
                    Text(
                        text = text,
                        style = TextStyle(
                            fontFamily = AvenirFontFamily,
                            fontWeight = FontWeight.Black,
                            fontSize = getTextSize(TextSize.BUTTON)
                        )
                    )
                }
            }
        }
    }
}

/**
 * Preview of a full-width, centered button with an Add icon and a label.
 */
@Preview
@Composable
fun HorizontalFilledButtonPreview() {
    HorizontalFilledButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = { },
        icon = Icons.Filled.Add,
        text = "Add Residence",
        arrangement = ButtonArrangement.CENTER
    )
}
