/*
 * Two password input composables. PasswordTextField draws its own decoration around a
 * BasicTextField: it tracks focus in local state, picks background and border from the focus and
 * error flags, and lays out the leading icon, the hint or text, and the trailing icon in a row.
 * The caller owns its mask flag. PasswordTextField2 hands layout to DefaultTextField and keeps the
 * mask flag itself, flipping it when the trailing icon is tapped. The preview hosts
 * PasswordTextField2 with its own remembered text.
 */
package com.beltetro.components.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.beltetro.R
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.RippleRadiusSize
import com.beltetro.ui.theme.getPaddingSize
import com.beltetro.ui.theme.getRippleRadius

/**
 * The caller owns value, so onValueChange must write the new text back, or the shown text stays as
 * it was.
 */
@Composable
internal fun PasswordTextField(
    modifier: Modifier = Modifier,
    hint: String,
    value: String,
    onValueChange: (String) -> Unit,
    singleLine: Boolean = false,
    textStyle: TextStyle,
    colors: TextFieldColors,
    shape: Shape,
    leadingIcon: @Composable () -> Unit,
    trailingIcon: @Composable () -> Unit,
    isError: Boolean,
    isPasswordHidden: Boolean,
    contentPadding: PaddingValues,
    keyboardOptions: KeyboardOptions
) {

    // Starts false, so the first frame uses the unfocused style until the focus callback reports
    // otherwise.
    var hasFocus by remember {
        mutableStateOf(false)
    }

    // Four cases: focused with error gives a 2dp error border, focused without error a 1dp focused
    // border, unfocused with error a 2dp error border, and unfocused without error only the
    // unfocused background with no border. For example, tapping into a valid field moves it from
    // the last case to the second.
    val customModifier = modifier
        .onFocusChanged {
            // Writing this state causes recomposition, which rebuilds customModifier with the
            // matching background and border.
            hasFocus = it.isFocused
        }
        .then(
            if (hasFocus) {
                if (isError) {
                    Modifier
                        .background(colors.focusedContainerColor, shape)
                        .border(2.dp, colors.errorIndicatorColor, shape)
                } else {
                    Modifier
                        .background(colors.focusedContainerColor, shape)
                        .border(1.dp, colors.focusedIndicatorColor, shape)
                }
            } else {
                if (isError) {
                    Modifier
                        .background(colors.unfocusedContainerColor, shape)
                        .border(2.dp, colors.errorIndicatorColor, shape)
                } else {
                    Modifier
                        .background(colors.unfocusedContainerColor, shape)
                }
            }
        )

    // PasswordVisualTransformation('*') only changes what is drawn, so "abc" shows as "***" while
    // value and onValueChange still carry "abc". Text is always drawn in focusedTextColor,
    // whatever the focus or error state.
    BasicTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        modifier = customModifier,
        singleLine = singleLine,
        textStyle = textStyle.copy(color = colors.focusedTextColor),
        cursorBrush = SolidColor(colors.cursorColor),
        // Always shows the password keyboard, whatever type the caller asked for
        keyboardOptions = keyboardOptions.copy(keyboardType = KeyboardType.Password),
        visualTransformation = if (isPasswordHidden) PasswordVisualTransformation('*')
        else VisualTransformation.None
    ) { innerTextField ->
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            leadingIcon()
            // weight(1f) gives the text area all width left between the two icons, so the icons
            // keep their own size.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(contentPadding),
                contentAlignment = Alignment.CenterStart
            ) {
                // The hint is drawn only while value is empty, in the placeholder color, under
                // innerTextField in the same Box. The mask does not apply to it.
                if (value.isEmpty()) {
                    Text(
                        text = hint,
                        style = textStyle.copy(color = colors.unfocusedPlaceholderColor)
                    )
                }
                innerTextField()
            }
            trailingIcon()
        }
    }
}

/**
 * Stateful variant: visibility lives inside, so a caller cannot set or read whether the password
 * is shown.
 */
@Composable
fun PasswordTextField2(
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean = false,
    errorMessage: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    colors: TextFieldColors = DefaultTextFieldDefaults.colors(
        focusedIndicatorColor = AppColors.electricBlue,
        unfocusedIndicatorColor = AppColors.morningMist,
        unfocusedLeadingIconColor = AppColors.limeGreen,
        focusedTrailingIconColor = Color.Transparent,
        unfocusedTrailingIconColor = AppColors.cloudyBlue,
        unfocusedPlaceholderColor = AppColors.cloudKissed
    ),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default
) {

    // Masked by default, and the flag lives in this composition, so each instance toggles on its
    // own.
    var isPasswordHidden by remember {
        mutableStateOf(true)
    }

    // The same colors object also tints both icons. Leading uses unfocusedLeadingIconColor and
    // trailing uses unfocusedTrailingIconColor, whatever the focus.
    DefaultTextField(
        modifier = modifier,
        label = label,
        placeholder = placeholder,
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        isError = isError,
        readOnly = readOnly,
        errorMessage = errorMessage,

        colors = colors,
        visualTransformation = if (isPasswordHidden) PasswordVisualTransformation('*')
        else VisualTransformation.None,
        leadingIcon = {
            DefaultTextFieldDefaults.LeadingTextFieldVectorIcon(
                modifier = Modifier.padding(start = getPaddingSize(PaddingSize.MEDIUM)),
                id = R.drawable.ic_lock_password,
                tint = colors.unfocusedLeadingIconColor
            )
        },
        trailingIcon = {
            val interactionSource = remember {
                // Remembered so the press state that clickable and ripple share lasts across
                // recompositions of the trailing icon.
                MutableInteractionSource()
            }
            DefaultTextFieldDefaults.TrailingTextFieldVectorIcon(
                modifier = Modifier
                    .padding(end = getPaddingSize(PaddingSize.MEDIUM))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(
                            bounded = false,
                            radius = getRippleRadius(RippleRadiusSize.MEDIUM)
                        )
                    ) {
                        // One flip recomposes both the visual transformation and the icon: hidden
                        // shows password_hidden, visible shows password_visible.
                        isPasswordHidden = !isPasswordHidden
                    },
                id = if (isPasswordHidden) R.drawable.password_hidden
                else R.drawable.password_visible,
                tint = colors.unfocusedTrailingIconColor
            )
        },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
    )
}

/**
 * Design-time preview, hosted in a centered full-size column.
 */
@Preview
@Composable
fun PasswordTextField2Preview() {

    // Holding the text in remembered state lets typing in the interactive preview update the
    // field.
    var password by remember {
        mutableStateOf("")
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only imeAction is set. Unlike PasswordTextField, this path does not force
        // KeyboardType.Password, so the keyboard type is whatever DefaultTextField does with these
        // options.
        PasswordTextField2(
            modifier = Modifier.fillMaxWidth(),
            value = password,
            placeholder = "Please input text",
            onValueChange = {
                password = it
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default)
        )
    }
}
