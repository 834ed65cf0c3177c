/*
 * Draws a checkbox and a tappable label side by side in one full-width row. Tapping either one
 * calls the same callback with the negation of the current `checked` value. The component keeps no
 * checked state of its own: the caller stores the value and passes it back in. The label uses a
 * fixed theme style, and the caller can change only its font size.
 */
package com.beltetro.components.checkbox

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.takeOrElse
import com.beltetro.components.textfield.DefaultTextFieldDefaults
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getCornerRadius
import com.beltetro.ui.theme.getPaddingSize
import com.beltetro.ui.theme.getTextSize

/**
 * `checked` is shown exactly as passed in. A tap only calls `onCheckedChange`, so the mark stays
 * unchanged until the caller updates its state and recomposes.
 */
@Composable
fun CheckboxWithTextField(
    modifier: Modifier,
    label: String = "I agree to the Policy Agreement",
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    colors: CheckboxColors = CheckboxDefaults.colors(
        checkedColor = AppColors.turquoiseGlow,
        uncheckedColor = AppColors.deepSeaBlue,
        checkmarkColor = Color.White
    ),
    style: TextStyle = TextStyle()
) {
    val defaultStyle = TextStyle(
        color = AppColors.rosewaterBlush,
        fontSize = getTextSize(TextSize.BODY1),
        fontWeight = FontWeight.Thin,
        fontFamily = avenirFontFamily,
        lineHeight = DefaultTextFieldDefaults.lineHeight
    )

    // Only the font size is taken from the caller's style, when it sets one.
    val combinedStyle = defaultStyle.copy(fontSize = style.fontSize.takeOrElse { defaultStyle.fontSize })

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The value the Checkbox reports is ignored and `!checked` is sent instead. The result is
        // the same: a tap on an unchecked box sends true.
        Checkbox(
            checked = checked,
            onCheckedChange = { onCheckedChange(!checked) },
            colors = colors
        )
        // `clip` comes before `clickable`, so the ripple stays inside the rounded corners.
        // `padding` comes after `clickable`, so the padding is part of the tap target around the
        // text.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(getCornerRadius(CornerRadiusSize.SMALL)))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = { onCheckedChange(!checked) }
                )
                .padding(getPaddingSize(PaddingSize.EXTRA_SMALL)),
        ) {
            // A label longer than two lines is cut off with an ellipsis rather than growing the
            // row.
            Text(
                text = label,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = combinedStyle
            )
        }
    }
}

@Preview
@Composable
fun CheckboxWithTextFieldPreview() {
    // The preview keeps its own state, because the component stores nothing.
    var isChecked by remember { mutableStateOf(false) }
    // The preview callback ignores its argument and flips `isChecked` directly. This matches the
    // passed value, which is always `!isChecked`.
    CheckboxWithTextField(
        modifier = Modifier,
        checked = isChecked,
        onCheckedChange = { isChecked = !isChecked }
    )
}
