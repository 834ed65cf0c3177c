/*
 * Stacks an optional label, optional caller-supplied content and an optional accent button in one
 * column, in that fixed order with extra-small spacing between them. The label's text style is
 * rebuilt on each composition from the theme's body text size, a thin Avenir font and the shared
 * text-field line height. Pressing the button calls onClick.
 */
package com.beltetro.components.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.beltetro.components.button.AccentButtonHorizontalWithIcon
import com.beltetro.shared.enums.ButtonArrangement
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.getAvenirFontFamily
import com.beltetro.ui.theme.getPaddingSize
import com.beltetro.ui.theme.getTextSize

@Composable
fun AccentMultiItemField(
    modifier: Modifier = Modifier,
    label: String? = null,
    isRequired: Boolean = false,
    buttonText: String = "Please input value",
    onClick: () -> Unit,
    content: @Composable (() -> Unit)? = null,
    icon: ImageVector = Icons.Filled.Add,
    buttonArrangement: ButtonArrangement = ButtonArrangement.START,
    showButton: Boolean = true
) {
    val fontSize = getTextSize(TextSize.BODY1)
    val labelStyle = TextStyle(
        color = AppColors.RosewaterBlush,
        fontSize = fontSize,
        fontWeight = FontWeight.Thin,
        fontFamily = getAvenirFontFamily(),
        lineHeight = DefaultTextFieldDefaults.lineHeight
    )

    // The caller's modifier goes only to the button, not to this Column, so size or padding passed
    // in affects the button alone.
    Column(
        verticalArrangement = Arrangement.spacedBy(SpacerSize.EXTRA_SMALL),
        horizontalAlignment = Alignment.Start
    ) {
        // When label is null no label row is drawn, and isRequired then has no effect.
        if (label != null) {
            Text(
                text = DefaultTextFieldDefaults.labelText(label, isRequired),
                modifier = Modifier.padding(vertical = getPaddingSize(PaddingSize.EXTRA_SMALL)),
                style = labelStyle
            )
        }

        // A null content adds nothing between the label and the button.
        content?.invoke()

        // With showButton false, onClick, buttonText, icon, buttonArrangement and modifier all go
        // unused.
        if (showButton){
            AccentButtonHorizontalWithIcon(
                modifier = modifier,
                text = buttonText,
                onClick = onClick,
                icon = icon,
                arrangement = buttonArrangement
            )
        }
    }
}
