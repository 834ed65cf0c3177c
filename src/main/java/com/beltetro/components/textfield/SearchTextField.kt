/*
 * Builds a search input on top of the app's DefaultTextField, with a search icon in front and a
 * trailing slot that depends on state. The caller owns the text. The current value comes in as
 * value, and both typing and the clear icon send new text back through onValueChange. The trailing
 * slot stays empty while the text is empty. It shows a spinner while isSearching is true and
 * otherwise shows a clear icon. The preview keeps its text in remembered state, so typing and
 * clearing both work there.
 */
package com.beltetro.components.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.beltetro.R
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.getPaddingSize

/**
 * Passes most parameters straight through to DefaultTextField. colors is used twice: it styles the
 * field itself and supplies the icon tints.
 */
@Composable
fun SearchTextField(
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    errorMessage: String? = null,
    isError: Boolean = false,
    singleLine: Boolean = true,
    readOnly: Boolean = false,
    isSearching: Boolean = false,
    colors: TextFieldColors = DefaultTextFieldDefaults.colors(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default
) {
    // Both icon tints come from the focused colors (focusedLeadingIconColor and
    // focusedTrailingIconColor), so the icons keep the same tint whether or not the field has
    // focus.
    com.beltetro.components.textfield.DefaultTextField(
        modifier = modifier,
        label = label,
        placeholder = placeholder,
        value = value,
        readOnly = readOnly,
        onValueChange = onValueChange,
        errorMessage = errorMessage,
        enabled = enabled,
        isError = isError,
        singleLine = singleLine,
        leadingIcon = {
            DefaultTextFieldDefaults.LeadingTextFieldVectorIcon(
                modifier = Modifier.padding(start = getPaddingSize(PaddingSize.MEDIUM)),
                id = R.drawable.ic_search,
                tint = colors.focusedLeadingIconColor
            )
        },
        trailingIcon = {
            if (value.isNotEmpty()) {
                // The spinner check runs only after the non-empty check. For example, value ""
                // with isSearching true shows nothing, while value "ab" with isSearching true
                // shows the spinner.
                if (isSearching) {
                    // Unlike the clear icon, the spinner has no click handler, so the text cannot
                    // be cleared from the trailing slot while isSearching is true.
                    CircularProgressIndicator(
                        modifier = Modifier.size(15.dp),
                        color = MaterialTheme.colorScheme.primary,
                        strokeWidth = 2.dp,
                        strokeCap = StrokeCap.Round
                    )
                } else {
                    // Clears the current search text
                    DefaultTextFieldDefaults.TrailingTextFieldVectorIcon(
                        modifier = Modifier.clickable { onValueChange("") },
                        id = R.drawable.ic_cancel_filled_blue,
                        tint = colors.focusedTrailingIconColor
                    )
                }
            }
        },
        keyboardOptions = keyboardOptions,
        colors = colors
    )
}

@Preview(showBackground = true)
@Composable
fun SearchTextFieldPreview() {
    // remember keeps the text across recompositions; without it, each keystroke would recompose
    // with the text reset to "".
    var search by remember { mutableStateOf("") }
    val colors = AppColors
    // Only these five colors are overridden and the rest come from the defaults.
    // focusedTrailingIconColor is not overridden here, so the clear icon in the preview uses the
    // default tint.
    val textColors = DefaultTextFieldDefaults.colors(
        focusedTextColor = colors.cloudKissed,
        focusedContainerColor = colors.darkCerulean,
        unfocusedContainerColor = colors.darkCerulean,
        focusedLeadingIconColor = Color.White,
        unfocusedPlaceholderColor = colors.cloudKissed
    )
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // isSearching is left at false, so the preview shows the clear icon whenever there is text
        // and never shows the spinner.
        SearchTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(getPaddingSize(PaddingSize.MEDIUM)),
            placeholder = "Search here...",
            value = search,
            onValueChange = {
                search = it
            },
            colors = textColors,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default)
        )
    }
}
