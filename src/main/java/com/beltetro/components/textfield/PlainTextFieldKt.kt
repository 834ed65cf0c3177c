/*
 * Provides a text field composable that adds no behaviour of its own and passes every argument on
 * to DefaultTextField, plus a preview that shows it. PlainTextField's main job is to supply
 * default colors built from AppColors. It also renames isRequired to the required parameter. The
 * preview keeps the text in remembered state and feeds it back through onValueChange, which is how
 * a caller is expected to drive the field.
 */
package com.beltetro.components.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview

import com.beltetro.ui.theme.AppColors

/**
 * Only four color slots are set in the default colors, and any other color comes from
 * DefaultTextFieldDefaults.colors. A caller who passes colors replaces this whole set, not just
 * single entries.
 */
@Composable
fun PlainTextField(
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    value: String,
    onValueChange: (String) -> Unit,
    readOnly: Boolean = false,
    suffix: String? = null,
    isError: Boolean = false,
    errorMessage: String? = null,
    isRequired: Boolean = false,
    singleLine: Boolean = true,
    enabled: Boolean = true,
    colors: TextFieldColors = DefaultTextFieldDefaults.colors(
        cursorColor = AppColors.duskyBlue,
        focusedIndicatorColor = AppColors.electricBlue,
        unfocusedIndicatorColor = AppColors.morningMist,
        unfocusedPlaceholderColor = AppColors.cloudKissed
    ),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) = DefaultTextField(
    modifier = modifier,
    value = value,
    label = label,
    placeholder = placeholder,
    onValueChange = onValueChange,
    readOnly = readOnly,
    isError = isError,
    errorMessage = errorMessage,
    required = isRequired,
    singleLine = singleLine,
    enabled = enabled,

    colors = colors,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    suffix = suffix,
)
@Preview
@Composable
fun PlainTextFieldPreview() {
    // remember keeps the text across recompositions, so each edit written back in onValueChange
    // stays and is shown as the next value.
    var firstname by remember { mutableStateOf("") }
    // The column fills the preview area and centers the field both vertically and horizontally.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only a placeholder is given, with no label, so the preview shows the placeholder text
        // until something is typed.
        PlainTextField(
            modifier = Modifier.fillMaxWidth(),
            placeholder = "Please input text",
            value = firstname,
            onValueChange = { firstname = it },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
        )
    }
}
