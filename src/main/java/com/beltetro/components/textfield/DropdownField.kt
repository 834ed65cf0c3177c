package com.beltetro.components.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

import com.beltetro.R
import com.beltetro.shared.models.Item
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.AvenirFontFamily
import com.beltetro.ui.theme.DropdownHeightRange
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.colorTertiary
import com.beltetro.ui.theme.getDropdownHeightRange
import com.beltetro.ui.theme.getPaddingSize
import com.beltetro.ui.theme.getTextSize

/**
 * Composable function for creating a dropdown field component.
 *
 * @param modifier Optional modifier for the dropdown field.
 * @param options List of dropdown options.
 * @param label Optional label for the dropdown field.
 * @param placeholder Placeholder text for the dropdown field.
 * @param value Selected value of the dropdown field.
 * @param readOnly Flag indicating whether the dropdown field is read-only.
 * @param onValueChange Callback function for value changes.
 * @param error Optional error text for the dropdown field.
 * @param isRequired Flag indicating whether the dropdown field is required.
 * @param hasError Flag indicating whether the dropdown field has an error.
 * @param enabled Flag indicating whether the dropdown field is enabled.
 * @param keyboardOptions Options for the keyboard.
 * @param colors Color scheme for the dropdown field.
 */
@Composable
fun DropdownField(
    modifier: Modifier = Modifier,
    options: List<Item>,
    label: String? = null,
    placeholder: String = "Please input value",
    value: String?,
    readOnly: Boolean = true,
    onValueChange: (String) -> Unit,
    error: String? = null,
    isRequired: Boolean = false,
    hasError: Boolean = false,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
    colors: TextFieldColors = DefaultTextFieldDefaults.colors(
        unfocusedContainerColor = AppColors.rosewaterBlush,
        focusedIndicatorColor = AppColors.electricBlue,
        unfocusedIndicatorColor = AppColors.morningMist,
        disabledIndicatorColor = Color.Transparent,
        unfocusedPlaceholderColor = AppColors.cloudKissed
    )
) {
    // State variable to track dropdown expansion
    val expanded = remember { mutableStateOf(false) }
    
    // State variable to track text field size
    val textFieldSize = remember { mutableStateOf(Size.Zero) }

    // Store selected value of Dropdown based on key
    val displayedValue by remember(options, value) {
        // Recomputed whenever options or value change, since both are remember keys. A null value,
        // or one that matches no option's code, yields an empty string.
        derivedStateOf { findOptionName(value, options) }
    }
    
    // TextStyle for menu items
    val style = TextStyle(
        color = colorTertiary,
        fontSize = getTextSize(TextSize.SUBTITLE1),
        fontWeight = FontWeight.Thin,
        fontFamily = AvenirFontFamily
    )

    // The box and the DropdownMenu below read the same expanded state, and the trailing icon turns
    // 180 degrees while it is true.
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { toggleExpanded(enabled, expanded, it) },
    ) {
        // When disabled with a non-empty value, the raw value is shown as-is instead of being
        // looked up in options, so a code that matches no option still appears. Otherwise the
        // matched name is shown, or an empty string when nothing matches.
        val displayedTextValue: String =
            if (!enabled && !value.isNullOrEmpty()) {
                value
            } else {
                displayedValue
            }

        // DefaultTextField
        DefaultTextField(
            modifier = modifier
                .menuAnchor(MenuAnchorType.PrimaryNotEditable, true)

                .onGloballyPositioned { updateTextFieldSize(textFieldSize, it) },
            label = label,
            placeholder = placeholder,
            value = displayedTextValue,
            readOnly = readOnly,
            onValueChange = onValueChange,
            errorMessage = error,
            required = isRequired,
            isError = hasError,
            enabled = enabled,
            // Trailing icon for the TextField
            trailingIcon = {
                DefaultTextFieldDefaults.TrailTextFieldImageIcon(
                    modifier = Modifier
                        .padding(end = getPaddingSize(PaddingSize.MEDIUM))
                        .rotate(if (expanded.value) 180f else 0f),
                    R.drawable.ic_green_chevron_down
                )
            },
            keyboardOptions = keyboardOptions,
            colors = colors
        )
        // Places the menu below the text field
        Box(modifier = Modifier.offset(y = 86.dp)) {
            // Dropdown menu items
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { collapseMenu(expanded) },
                modifier = Modifier
                    .background(Color.White, shape = RectangleShape)
                    .heightIn(
                        min = getDropdownHeightRange(DropdownHeightRange.MINIMUM),
                        max = getDropdownHeightRange(DropdownHeightRange.MAXIMUM)
                    )
            ) {
                // Read inside the menu content so the stored pixel width can be turned into dp for
                // each item.
                val density = LocalDensity.current

                // A selection reports the item's code, not its name. The shown text comes back
                // through value and the name lookup above.
                options.forEach { selectionOption ->
                    // DropdownMenuItem
                    DropdownMenuItem(
                        text = { Text(text = selectionOption.name, style = style) },
                        onClick = {
                            // Collapse the menu
                            collapseMenu(expanded)
                            // Call the onValueChange callback
                            onValueChange(selectionOption.code)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .width(with(density) { textFieldSize.value.width.toDp() })
                    )
                }
            }
        }
    }
}

/**
 * Previews the dropdown field component.
 */
@Preview(showBackground = true, name = "DropdownField")
@Composable
fun DropdownFieldPreview() {
    // Holds the selected code. It starts empty, which matches no option, so the lookup yields an
    // empty string.
    val type = remember { mutableStateOf("") }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(getPaddingSize(PaddingSize.MEDIUM)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val lists = listOf(
            Item("Apple101", 1, "Apple"),
            Item("Banana102", 2, "Banana"),
            Item("Citrus103", 3, "Citrus")
        )

        // Error and required flags are set so the preview renders that styling.
        DropdownField(
            modifier = Modifier.fillMaxWidth(),
            options = lists,
            label = "Resident Type",
            placeholder = "Select an option",
            value = type.value,
            onValueChange = { type.value = it },
            error = "This is Error",
            isRequired = true,
            hasError = true
        )
    }
}

/**
 * Finds the name of the option based on its code.
 */
private fun findOptionName(key: String?, options: List<Item>): String {
    // Matches on code, not name, and takes the first option whose code equals key, so duplicate
    // codes resolve to the earliest entry. No match gives an empty string rather than null.
    return options.find { it.code == key }?.name.orEmpty()
}

/**
 * Toggles the expansion state of the dropdown.
 */
private fun toggleExpanded(
    enabled: Boolean,
    expanded: MutableState<Boolean>,
    isExpanded: Boolean
) {
    // A disabled field never opens the menu through the anchor box; its expansion state is left
    // untouched.
    if (enabled) {
        expanded.value = !expanded.value
    }
}

/**
 * Updates the size of the text field.
 */
private fun updateTextFieldSize(textFieldSize: MutableState<Size>, coordinates: LayoutCoordinates) {
    // Size is stored in pixels. Menu items convert it back to dp with the current density, so each
    // item matches the measured width of the text field. For example, 1080 px at density 3.0 gives
    // 360.dp.
    textFieldSize.value = coordinates.size.toSize()
}

/**
 * Collapses the dropdown menu.
 */
private fun collapseMenu(expanded: MutableState<Boolean>) {
    // Shared by dismissal and item clicks, so both paths leave the menu closed. On a click the
    // menu closes before onValueChange runs.
    expanded.value = false
}
