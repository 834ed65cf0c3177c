/*
 * Draws the closed face of a dropdown as a single-line, disabled, read-only text field. It shows
 * the value, or the hint when the value is blank, with the trailing icon at the end of the row.
 * The colours come from the given TextFieldColors, split by the outlined flag. onValueChange does
 * nothing, so the text changes only when the caller passes a new value.
 */
package com.beltetro.components.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@Composable
fun DropdownBaseField(
    modifier: Modifier = Modifier,
    value: String,
    outlined: Boolean,
    textStyle: TextStyle,
    colors: TextFieldColors,
    shape: Shape,
    trailingIcon: @Composable () -> Unit,
    contentPadding: PaddingValues,
    hint: String
) {
    // The caller's modifier comes first, then the background. Outlined mode uses the focused
    // container colour plus a 1 dp border in the indicator colour. Filled mode uses the unfocused
    // container colour with no border.
    val backgroundModifier = modifier.then(
        if (outlined) {
            Modifier
                .background(colors.focusedContainerColor, shape)
                .border(1.dp, colors.focusedIndicatorColor, shape)
        } else {
            Modifier.background(colors.unfocusedContainerColor, shape)
        }
    )

    // The text always uses focusedTextColor, because the field is disabled and never takes focus.
    val textStyleWithColor = textStyle.copy(color = colors.focusedTextColor)

    BasicTextField(
        value = value,
        onValueChange = {},
        modifier = backgroundModifier,
        enabled = false,
        readOnly = true,
        textStyle = textStyleWithColor,
        singleLine = true,
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text box all the width left after the trailing icon is
                // measured. contentPadding applies only to the text, not to the icon.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .padding(contentPadding),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // isBlank also treats whitespace as empty. For example, a value of "   " shows
                    // the hint, with the spaces drawn underneath it by innerTextField.
                    if (value.isBlank()) {
                        Text(
                            text = hint,
                            style = textStyle.copy(color = colors.unfocusedPlaceholderColor)
                        )
                    }

                    // The inner field sits in the same Box as the hint. The two overlap only when
                    // the value is blank.
                    innerTextField()
                }
                // The icon sits outside contentPadding, at the row's end and centred vertically.
                trailingIcon()
            }
        }
    )
}
