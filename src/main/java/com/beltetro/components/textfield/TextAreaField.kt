package com.beltetro.components.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.getPaddingSize

/**
 * A composable function for rendering a text area field.
 *
 * @param modifier Optional [Modifier] for customizing the layout or behavior of the component.
 * @param label Optional label text of the text area.
 * @param placeholder Optional placeholder text to be displayed when the text area is empty.
 * @param value The current value of the text area.
 * @param onValueChange The callback to be invoked when the value of the text area changes.
 * @param isError Whether the text area is in an error state.
 * @param supportingText Optional supporting text of the text area.
 * @param singleLine Whether the text area should be single-line or multi-line.
 * @param enabled Whether the text area is enabled or disabled.
 * @param minHeight The minimum height of the text area.
 * @param colors Customizable text field colors.
 * @param readOnly Whether the text area is read-only.
 * @param keyboardOptions Custom keyboard options for the text area.
 */
@Composable
fun TextAreaField(
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean = false,
    supportingText: String? = null,
    singleLine: Boolean = false,
    enabled: Boolean = true,
    minHeight: Dp = 144.dp,
    colors: TextFieldColors = DefaultTextFieldDefaults.colors(
        focusedIndicatorColor = AppColors.ElectricBlue,
        unfocusedIndicatorColor = AppColors.MorningMist,
        unfocusedPlaceholderColor = AppColors.CloudKissed,
    ),
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    // Every argument is passed through unchanged. This wrapper only supplies text-area defaults: a
    // 144.dp minimum height and indicator and placeholder colors from AppColors.
    DefaultTextField(
        modifier = modifier,
        label = label,
        placeholder = placeholder,
        value = value,
        onValueChange = onValueChange,
        errorMessage = supportingText,
        isError = isError,
        minHeight = minHeight,
        singleLine = singleLine,
        enabled = enabled,
        readOnly = readOnly,
        keyboardOptions = keyboardOptions,
        colors = colors,
    )
}

/**
 * showBackground draws the field on a solid background in the preview pane.
 */
@Preview(showBackground = true)
@Composable
fun TextAreaFieldPreview() {
    // The field is controlled: it shows only what value holds. Keeping the text in remembered
    // state and writing it back in onValueChange lets typing appear and survive recomposition.
    var remarks by remember { mutableStateOf("") }
    // Fills the preview area and centres the field both ways, with medium padding around it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(getPaddingSize(PaddingSize.MEDIUM)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // isError and supportingText are set together so the preview shows the error state with
        // its message. singleLine is true here, but minHeight keeps its 144.dp default.
        TextAreaField(
            modifier = Modifier.fillMaxWidth(),
            label = "Remarks",
            placeholder = "Please input text",
            value = remarks,
            onValueChange = { remarks = it },
            isError = true,
            supportingText = "Invalid text!",
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default)
        )
    }
}
