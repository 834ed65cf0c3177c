/*
 * Renders a text input built on BasicTextField, with an optional label above it, optional
 * supporting content aligned right below it, and an error message below it when isError is set and
 * the message is not blank. The caller owns the text: the field shows only `value` and reports
 * edits through `onValueChange`. Focus is tracked in remembered state and, with isError, picks the
 * 1dp border color that the modifier chain draws. OutlinedTextFieldDefaults.DecorationBox lays out
 * the placeholder, icons, suffix and padding, with its own container and indicator colors made
 * transparent. A preview shows three variants that share one state.
 */
package com.beltetro.components.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.AvenirFontFamily
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.getCornerRadius
import com.beltetro.ui.theme.getPaddingSize
import com.beltetro.ui.theme.getTextSize

/**
 * If `onValueChange` does not write the new text back into `value`, typing has no visible effect,
 * because the field renders only `value`. When `value` is omitted, the field shows the fixed
 * default text. The same `interactionSource` goes to both BasicTextField and the decoration box,
 * so both see the same interactions. Passing a `requester` lets the caller move focus here.
 */
@Composable
fun DefaultTextField(
    modifier: Modifier,
    label: String? = null,
    placeholder: String? = "Please input value",
    value: String = "Sample",
    readOnly: Boolean = false,
    onValueChange: (String) -> Unit,
    errorMessage: String? = null,
    required: Boolean = false,
    minHeight: Dp = DefaultTextFieldDefaults.MinHeight,
    isError: Boolean = false,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    supportingContent: @Composable (() -> Unit)? = null,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    colors: TextFieldColors = DefaultTextFieldDefaults.colors(
        focusedIndicatorColor = AppColors.electricBlue,
        unfocusedIndicatorColor = AppColors.morningMist,
        unfocusedPlaceholderColor = AppColors.cloudKissed
    ),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    suffix: String? = null,
    requester: FocusRequester = remember { FocusRequester() },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Held in state so that a focus change recomposes the field and recomputes the border color.
    // It is written only by the onFocusChanged callback.
    var isFocused = remember {
        mutableStateOf(false)
    }

    // The error color wins whenever isError is true; otherwise the unfocused indicator color is
    // used.
    val stateBasedColor = {
        if (isError == true) colors.errorIndicatorColor
        else colors.unfocusedIndicatorColor
    }

    // Read while the modifier chain is built. Focused with no error gives the focused color.
    // Focused with an error gives the error color. Unfocused gives stateBasedColor.
    val borderColor = {
        if (isFocused.value && isError == false) colors.focusedIndicatorColor
        else stateBasedColor()
    }

    // The color is left Unspecified here and set at each use: the focused text color for input and
    // suffix, and the placeholder color for the placeholder.
    val inputTextStyle = TextStyle(
        color = Color.Unspecified,
        fontSize = getTextSize(TextSize.BODY1),
        fontWeight = FontWeight.Normal,
        fontFamily = AvenirFontFamily,
        lineHeight = DefaultTextFieldDefaults.lineHeight
    )

    // The label color comes from the theme, not from `colors`, so a custom `colors` does not
    // change the label.
    val titleTextStyle = TextStyle(
        color = AppColors.rosewaterBlush,
        fontSize = getTextSize(TextSize.BODY1),
        fontWeight = FontWeight.Normal,
        fontFamily = AvenirFontFamily,
        lineHeight = DefaultTextFieldDefaults.lineHeight
    )

    val shape = RoundedCornerShape(getCornerRadius(CornerRadiusSize.MEDIUM))

    // The `modifier` parameter is not applied here but to the BasicTextField. Caller padding or
    // width therefore shapes only the input box, while this column always fills the available
    // width.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label text is built by labelText from `label` and `required`. Nothing is drawn when
        // `label` is null.
        if (label != null) {
            Text(
                text = DefaultTextFieldDefaults.labelText(label, required),
                modifier = Modifier
                    .padding(0.dp, getPaddingSize(PaddingSize.EXTRA_SMALL)),
                style = titleTextStyle
            )
        }

        // This gap is added even when there is no label.
        Spacer(modifier = Modifier.height(7.dp))

        // Modifier order matters: background and border come after the size modifiers and share
        // `shape`, so both fill the sized box with the same rounded corners. Inside the
        // decoration, the placeholder appears only while `value` is empty and `placeholder` is
        // neither null nor empty. The decoration is given isError = false and no visual
        // transformation, so the error state shows only through the border and the error text.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier =
                modifier.focusRequester(requester)
                    .onFocusChanged {
                        // This is the only writer of isFocused. It runs whenever focus enters or
                        // leaves the field.
                        isFocused.value = it.isFocused
                    }
                    .height(minHeight)
                    .fillMaxWidth()
                    .defaultMinSize(
                        minWidth = DefaultTextFieldDefaults.MinWidth,
                        minHeight = DefaultTextFieldDefaults.MinHeight
                    )
                    .background(
                        color = colors.focusedContainerColor,
                        shape = shape
                    )
                    .border(
                        width = 1.dp,
                        color = borderColor.invoke(),
                        shape = shape
                    ),
            enabled = enabled == true,
            readOnly = readOnly == true,
            textStyle = inputTextStyle.copy(color = colors.focusedTextColor),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            interactionSource = interactionSource,
            visualTransformation = visualTransformation,
            decorationBox = { textField ->
                val density = LocalDensity.current
                val padding = (DefaultTextFieldDefaults.MinHeight - density.run {
                    // The vertical padding centers one text line within
                    // DefaultTextFieldDefaults.MinHeight, not within the `minHeight` parameter.
                    // For example, with a MinHeight of 48dp and a lineHeight that converts to
                    // 20dp, the padding is (48 - 20) / 2 = 14dp above and below.
                    DefaultTextFieldDefaults.lineHeight.toDp()
                }) / 2

                OutlinedTextFieldDefaults.DecorationBox(
                    value = value,
                    innerTextField = textField,
                    enabled = enabled == true,
                    singleLine = singleLine == true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    isError = false,
                    label = null,
                    placeholder = {
                        if (value.isEmpty()) if (!placeholder.isNullOrEmpty()) Text(
                            text = placeholder,
                            style = inputTextStyle.copy(color = colors.unfocusedPlaceholderColor)
                        )
                    },
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    suffix = suffix?.let {
                        { Text(text = it, style = inputTextStyle.copy(color = colors.focusedTextColor)) }
                    },

                    // Background and border come from the modifier chain, so the decoration draws neither.
                    colors = colors.copy(
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                    contentPadding = PaddingValues(
                        horizontal = getPaddingSize(PaddingSize.MEDIUM),
                        vertical = padding
                    )
                )
            }
        )

        // Supporting content is placed at the end of the column, below the field. It is skipped
        // when null.
        if (supportingContent != null) {
            Box(
                modifier = Modifier.align(Alignment.End),
                contentAlignment = Alignment.TopStart
            ) {
                supportingContent.invoke()
            }
        }

        // Both conditions are required. With isError set and a null or blank message, only the
        // border changes color.
        if (isError == true && !errorMessage.isNullOrBlank()) {
            DefaultTextFieldDefaults.ErrorField(
                modifier = Modifier.align(Alignment.Start),
                errorMessage = errorMessage
            )
        }
    }
}

/**
 * Preview with three variants: plain with a placeholder, error with a leading icon, and labelled,
 * required and multi-line with supporting text.
 */
@Composable
@Preview
fun DefaultTextFieldPreview() {
    // One state feeds all three fields, so typing into any of them changes the text shown in all
    // three.
    val firstname = remember {
        mutableStateOf("")
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = AppColors.white,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The error message here is never shown, because isError keeps its default of false.
        DefaultTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = getPaddingSize(PaddingSize.LARGE)),
            label = null,
            placeholder = "Search Announcements...",
            value = firstname.value,
            onValueChange = {
                firstname.value = it
            },
            errorMessage = "Invalid firstname"
        )

        Spacer(modifier = Modifier.height(8.dp))

        // isError is true, so the border uses the error color, and the message appears below the
        // field.
        DefaultTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = getPaddingSize(PaddingSize.EXTRA_LARGE)),
            label = null,
            value = firstname.value,
            onValueChange = {
                firstname.value = it
            },
            errorMessage = "Invalid Input",
            isError = true,
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = null
                )
            }
        )

        // Only horizontal padding is given. Because BasicTextField still applies fillMaxWidth, the
        // box spans the full width minus that padding.
        DefaultTextField(
            modifier = Modifier
                .padding(horizontal = getPaddingSize(PaddingSize.MEDIUM)),
            label = "Resident Type",
            value = firstname.value,
            onValueChange = {
                firstname.value = it
            },
            required = true,
            supportingContent = {
                Text(text = "Supporting text")
            },
            singleLine = false
        )
    }
}
