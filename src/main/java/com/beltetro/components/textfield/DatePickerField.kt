/*
 * Renders a read-only text field that opens a Material 3 date picker in a popup just below it and
 * reports the chosen day as a date string. The picker state lives inside the composable. Its
 * selected millis are converted to text, shown in the field instead of the caller's value once
 * set, and passed to onValueChange from an effect that also closes the popup. The field's measured
 * width sizes the popup. A preview places the field in a padded column.
 */
package com.beltetro.components.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup

import com.beltetro.R
import com.beltetro.shared.helpers.ConverterHelperImpl
import com.beltetro.shared.modifiers.DpToIntOffset
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.getCornerRadius
import com.beltetro.ui.theme.getPaddingSize

/**
 * The caller's value is shown only while the picker holds no selection. After a pick, the field
 * shows the picker's date whatever value becomes, so clearing value from outside does not clear
 * the field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerField(
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = "Please select date",
    value: String,
    readOnly: Boolean = true,
    onValueChange: (String) -> Unit,
    error: String? = null,
    isRequired: Boolean = false,
    hasError: Boolean = false,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
    colors: TextFieldColors = DefaultTextFieldDefaults.colors(
        unfocusedContainerColor = AppColors.RosewaterBlush,
        focusedIndicatorColor = AppColors.ElectricBlue,
        unfocusedIndicatorColor = AppColors.MorningMist,
        disabledIndicatorColor = Color.Transparent,
        unfocusedLeadingIconColor = AppColors.LimeGreen,
        unfocusedPlaceholderColor = AppColors.CloudKissed
    ),
    restrictToPast: Boolean = false
) {
    // Drives both the dropdown box's expanded flag and whether the Popup below is composed at all.
    var showDatePicker by remember { mutableStateOf(false) }
    // Holds the field's last measured size in pixels; it stays Size.Zero until the first layout
    // pass reports it.
    var datePickerTextFieldSize by remember { mutableStateOf(Size.Zero) }
    val converter = ConverterHelperImpl()

    // With restrictToPast, PastSelectableDates decides which days can be picked; otherwise
    // DatePickerDefaults.AllDates allows every date.
    val datePickerState = rememberDatePickerState(
        selectableDates = if (restrictToPast) PastSelectableDates
        else DatePickerDefaults.AllDates
    )

    // Null millis (nothing picked yet) gives "", which the rest of the function treats as no
    // selection.
    val selectedDate = datePickerState.selectedDateMillis?.let { millis ->
        converter.convertMillisToDate(millis)
    } ?: ""

    // Dismiss the picker when the selection has been made.
    LaunchedEffect(datePickerState.selectedDateMillis) {
        // Also runs on first composition, when millis is null, where it only keeps the popup
        // closed.
        showDatePicker = false
    }

    // Pass a newly picked date on to the caller.
    LaunchedEffect(datePickerState.selectedDateMillis) {
        showDatePicker = false
        // At first composition selectedDate is "", so this check stops an empty string from
        // reaching the caller before any pick.
        if (selectedDate.isNotEmpty()) {
            onValueChange(selectedDate)
        }
    }

    // Taps on the anchor toggle the popup; while disabled they leave it closed.
    ExposedDropdownMenuBox(
        expanded = showDatePicker,
        onExpandedChange = {
            if (enabled) showDatePicker = !showDatePicker
        }
    ) {
        // Marking the field as a PrimaryNotEditable menu anchor makes the whole field the tap
        // target that flips showDatePicker.
        DefaultTextField(
            modifier = modifier
                .menuAnchor(MenuAnchorType.PrimaryNotEditable, true)
                .onGloballyPositioned { coordinates ->
                    datePickerTextFieldSize = Size(
                        coordinates.size.width.toFloat(),
                        coordinates.size.height.toFloat()
                    )
                },
            label = label,
            placeholder = placeholder,
            value = if (selectedDate.isEmpty()) {
                // With no picked date yet, the caller-supplied text is displayed.
                value
            }
            else {
                selectedDate
            },
            readOnly = readOnly,
            onValueChange = onValueChange,
            errorMessage = error,
            required = isRequired,
            isError = hasError,
            enabled = enabled,
            leadingIcon = {
                DefaultTextFieldDefaults.LeadingTextFieldVectorIcon(
                    Modifier.padding(start = getPaddingSize(PaddingSize.MEDIUM)),
                    R.drawable.ic_calendar,
                    tint = colors.unfocusedLeadingIconColor
                )
            },
            keyboardOptions = keyboardOptions,
            colors = colors
        )

        if (showDatePicker) {

            // The popup is placed 48dp down from the anchor's top-start corner. An outside tap or
            // back press closes it through onDismissRequest.
            Popup(
                alignment = Alignment.TopStart,
                offset = DpOffset(0.dp, 48.dp).DpToIntOffset(),
                onDismissRequest = { showDatePicker = false }
            ) {
                // size with one argument makes a square box: both sides equal the field's pixel
                // width converted to dp. For example, 1080px at density 3 gives 360dp by 360dp.
                // Before layout this is 0dp.
                Box(
                    modifier = Modifier
                        .background(
                            color = AppColors.LightLavender,
                            shape = RoundedCornerShape(getCornerRadius(CornerRadiusSize.MEDIUM))
                        )
                        .size(with(LocalDensity.current) { datePickerTextFieldSize.width.toDp() })
                ) {
                    // Passing the shared datePickerState means a tap on a day updates
                    // selectedDateMillis, which restarts both keyed effects above.
                    DatePicker(
                        state = datePickerState,
                        showModeToggle = false
                    )
                }
            }
        }

    }
}

@Preview(showBackground = true)
@Composable
fun DatePickerFieldPreview() {
    // Never written, since onValueChange below only prints. The field still shows a picked date
    // because it prefers selectedDate over value.
    var value by remember { mutableStateOf("") }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(getPaddingSize(PaddingSize.MEDIUM)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        DatePickerField(
            modifier = Modifier.fillMaxWidth(),
            placeholder = "Please select date",
            value = value,
            onValueChange = {
                println("Date ===> $it")
            },
            error = "Sample",
            hasError = false
        )

    }
}
