package com.beltetro.components.textfield

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.beltetro.ui.theme.AppColors

/**
 * PlainTextField with leading and trailing icon slots. supportingText is shown under the field as
 * the error message while isError is set.
 */
@Composable
fun PlainTextFieldWithIcon(
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    enabled: Boolean = true,
    value: String,
    isError: Boolean = false,
    readOnly: Boolean = false,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    supportingText: String? = null,
    onValueChange: (String) -> Unit,
    colors: TextFieldColors = DefaultTextFieldDefaults.colors(
        cursorColor = AppColors.duskyBlue,
        focusedIndicatorColor = AppColors.electricBlue,
        unfocusedIndicatorColor = AppColors.morningMist,
        unfocusedPlaceholderColor = AppColors.cloudKissed
    ),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) = DefaultTextField(
    modifier = modifier,
    label = label,
    placeholder = placeholder,
    value = value,
    readOnly = readOnly,
    onValueChange = onValueChange,
    errorMessage = supportingText,
    isError = isError,
    enabled = enabled,
    leadingIcon = leadingIcon,
    trailingIcon = trailingIcon,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    colors = colors
)
