/*
 * Shows a text field that opens a Material 3 time picker in a popup anchored to it, and reports
 * the confirmed time to the caller as text. TimePickerField keeps three remembered values: whether
 * the popup is open, the field's measured size (used to give the popup the same width), and the
 * last confirmed time string, which survives configuration changes. Confirm builds a string from
 * the picker's hour and minute and passes it through get12HourTime into that saved string. A
 * LaunchedEffect keyed on the string then forwards it to onValueChange. The preview wires the
 * field to a local string state.
 */
package com.beltetro.components.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.Popup
import androidx.compose.ui.tooling.preview.Preview
import com.beltetro.components.button.PrimaryButton
import com.beltetro.shared.helpers.ConverterHelperImpl
import com.beltetro.shared.helpers.DateTimeHelperImpl
import com.beltetro.shared.modifiers.DpToIntOffset
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.SpacerWidthSize
import com.beltetro.ui.theme.getCornerRadius
import com.beltetro.ui.theme.getPaddingSize
import com.beltetro.ui.theme.getSpacerWidth
import java.util.Calendar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerField(
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String = "Please select time",
    value: String,
    readOnly: Boolean = true,
    onValueChange: (String) -> Unit,
    error: String? = null,
    isRequired: Boolean = false,
    hasError: Boolean = false,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    colors: TextFieldColors = DefaultTextFieldDefaults.colors(
        unfocusedContainerColor = AppColors.rosewaterBlush,
        focusedIndicatorColor = AppColors.electricBlue,
        unfocusedIndicatorColor = AppColors.morningMist,
        disabledIndicatorColor = Color.Transparent,
        unfocusedLeadingIconColor = AppColors.limeGreen,
        unfocusedPlaceholderColor = AppColors.cloudKissed,
    ),
) {
    // Calendar is read on every recomposition, but rememberTimePickerState only uses the initial
    // hour and minute when its state is first created, so the dial starts at the local time of the
    // first composition.
    val calendar = Calendar.getInstance()
    // These helpers are not remembered, so each composition creates new ones; they are only used
    // inside the Confirm click.
    val dateHelper = DateTimeHelperImpl()
    val converterHelper = ConverterHelperImpl()
    val timePickerState = rememberTimePickerState(
        initialHour = calendar.get(Calendar.HOUR_OF_DAY),
        initialMinute = calendar.get(Calendar.MINUTE),
    )
    // This flag is both the dropdown box's expanded state and the condition for composing the
    // popup. It uses remember, not rememberSaveable, so an open popup closes after a configuration
    // change.
    val showDatePicker = remember { mutableStateOf(false) }
    // Holds the field's size in pixels. It is Size.Zero until the first layout, which happens
    // before any tap can open the popup.
    val timePickerTextFieldSize = remember { mutableStateOf(Size.Zero) }
    // An empty string means no time has been confirmed yet. Once it is non-empty, the field shows
    // it instead of the caller's value.
    val selectedTimePicker = rememberSaveable { createTextState() }
    // Runs on first composition too, but an empty text is not reported, so the caller's value is
    // kept; after that it fires only when the picked text changes, including when it is restored
    // after a configuration change.
    LaunchedEffect(selectedTimePicker.value) {
        if (selectedTimePicker.value.isNotEmpty()) onValueChange(selectedTimePicker.value)
    }
    // Show the picked time once there is one, otherwise the caller's value
    val textValue = selectedTimePicker.value.ifEmpty { value }

    // The dropdown box provides the anchor and the tap handling. Because the toggle is guarded by
    // enabled, a disabled field never opens the picker.
    ExposedDropdownMenuBox(
        expanded = showDatePicker.value,
        onExpandedChange = {
            if (enabled) {
                showDatePicker.value = !showDatePicker.value
            }
        }
    ) {
        // Typed text, when readOnly is false, goes straight to the caller's onValueChange. After a
        // time has been confirmed, textValue ignores value, so those edits no longer show.
        DefaultTextField(
            modifier = modifier
                .menuAnchor()
                .onGloballyPositioned { coordinates ->
                    timePickerTextFieldSize.value = coordinates.size.toSize()
                },
            label = label,
            placeholder = placeholder,
            value = textValue,
            readOnly = readOnly,
            onValueChange = onValueChange,
            errorMessage = error,
            required = isRequired,
            isError = hasError,
            enabled = enabled,
            keyboardOptions = keyboardOptions,
            colors = colors,
            trailingIcon = {
                Icon(
                    Icons.Filled.Schedule,
                    "Clock",
                    modifier = Modifier.padding(start = getPaddingSize(PaddingSize.MEDIUM)),
                    tint = colors.unfocusedLeadingIconColor
                )
            }
        )

        // The popup exists only while the flag is true. Dismissing it by tapping outside or
        // pressing back closes it without touching the confirmed time.
        if (showDatePicker.value) {
            Popup(
                alignment = Alignment.TopStart,
                offset = DpOffset(0.dp, 48.dp).DpToIntOffset(),
                onDismissRequest = { showDatePicker.value = false }
            ) {
                Box(
                    Modifier
                        .background(
                            AppColors.lightLavender,
                            shape = RoundedCornerShape(getCornerRadius(CornerRadiusSize.MEDIUM))
                        )
                        .width(
                            with(LocalDensity.current) {
                                // Converts the stored pixel width back to dp with the current
                                // density, so the popup is exactly as wide as the text field.
                                timePickerTextFieldSize.value.width.toDp()
                            }
                        )

                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // The same picker state is reused each time the popup opens, so the dial
                        // reopens at the last dialed time, even after Cancel.
                        TimePicker(
                            state = timePickerState,
                            modifier = Modifier
                        )
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Cancel only closes the popup. The dialed hour and minute stay in
                            // timePickerState, and the confirmed text is unchanged.
                            PrimaryButton(
                                onClick = { showDatePicker.value = false },
                                text = "Cancel"
                            )
                            Spacer(
                                Modifier.width(getSpacerWidth(SpacerWidthSize.MEDIUM))
                            )
                            // Confirm joins the picker's hour (0 to 23) and minute, each passed
                            // through convertTwoDigitNumber, with a colon, and stores the
                            // get12HourTime result. The new text re-keys the LaunchedEffect, which
                            // calls onValueChange. Confirming a time that gives the same text does
                            // not fire it again, because the key is unchanged.
                            PrimaryButton(
                                onClick = {
                                    showDatePicker.value = false
                                    selectedTimePicker.value =
                                        dateHelper.get12HourTime(
                                            converterHelper.convertTwoDigitNumber(timePickerState.hour)
                                                    + ":" +
                                                    converterHelper.convertTwoDigitNumber(timePickerState.minute)
                                        )
                                },
                                text = "Confirm"
                            )
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun TimePickerFieldPreview() {
    // Uses plain remember. The field's callback writes back into this state, so value follows the
    // confirmed time.
    val timePicker = remember { createTextState() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(getPaddingSize(PaddingSize.MEDIUM)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TimePickerField(
            placeholder = "Please select time",
            value = timePicker.value,
            onValueChange = { onPreviewTimeSelected(timePicker, it) },
            modifier = Modifier.fillMaxWidth(),
            error = "Sample",
            hasError = false,
        )
    }
}

/**
 * Starts empty, which TimePickerField treats as no time confirmed.
 */
private fun createTextState() = mutableStateOf("")
/**
 * Completes the preview loop: the text reported by onValueChange becomes the value passed back
 * into the field.
 */
private fun onPreviewTimeSelected(state: MutableState<String>, time: String) {
    state.value = time
}
