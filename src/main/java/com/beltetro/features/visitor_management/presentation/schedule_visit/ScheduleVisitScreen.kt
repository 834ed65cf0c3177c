/*
 * Collects the date, expected time, purpose and contact number for a scheduled visit, sends each
 * to the registration state holder through onAction, then opens the visit summary. The field
 * values live in saveable local state, so they survive recreation of the screen. Date and time are
 * combined through a derived state into an ISO local date-time string, which is sent only when
 * both are filled. Purpose options are requested on first composition if the supplied state has
 * none. The contact-number error comes back in uiState and, with the local fields, decides whether
 * the proceed button is enabled.
 */
package com.beltetro.features.visitor_management.presentation.schedule_visit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.textfield.DatePickerField
import com.beltetro.components.textfield.DropdownField
import com.beltetro.components.textfield.PlainTextField
import com.beltetro.components.textfield.TimePickerField
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenEvent
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState
import com.beltetro.shared.helpers.DateTimeHelperImpl
import com.beltetro.shared.models.Item
import com.beltetro.shared.routes.ScheduleVisitSummaryScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getCornerRadius

import java.time.format.DateTimeFormatter

import kotlinx.coroutines.flow.Flow

@Composable
fun ScheduleVisitScreen(
    navController: NavController,
    uiState: VisitorRegistrationState,
    uiEvent: Flow<VisitorRegistrationScreenEvent>,
    onAction: (VisitorRegistrationScreenAction) -> Unit
) {
    // The four field states use rememberSaveable, so their values outlive configuration changes.
    // formattedDateTime uses derivedStateOf, which recomputes only when the date or time it reads
    // has changed.
    val snackbarHostState = remember { SnackbarHostState() }
    val dateTimeHelper = DateTimeHelperImpl()
    val dateOfVisit = rememberSaveable { createDateOfVisitState() }
    val expectedTime = rememberSaveable { createExpectedTimeState() }
    val purposeOfVisitId = rememberSaveable { createPurposeOfVisitIdState() }
    val contactNumber = rememberSaveable { createContactNumberState() }
    val formattedDateTime = remember { derivedStateOf { formatVisitDateTime(dateTimeHelper, dateOfVisit, expectedTime) } }

    // A constant key makes this run once, when the screen enters composition. It fetches purposes
    // only if the list is still empty, so coming back with a loaded list does not fetch them
    // again.
    LaunchedEffect(key1 = true) {
        if (uiState.purposeOfVisit.isEmpty()) onAction(VisitorRegistrationScreenAction.OnGetPurposeOfVisit)
    }

    // The system back gesture pops the back stack, just as the top bar's back arrow does.
    BackHandler { navigateBackOnBackPress(navController) }

    // While userDetails is null, the title and subtitle are blank.
    ServiceContainer(
        title = uiState.userDetails?.property.orEmpty(),
        subtitle = uiState.userDetails?.let { "${it.unit} - ${it.building}" }.orEmpty(),
        onBackPress = { navigateBackOnTopBar(navController) },
        snackBarHostState = snackbarHostState
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White, shape = RectangleShape)
                .verticalScroll(rememberScrollState())
                .safeDrawingPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            // While loading, a spinner replaces the whole form. The field values are held above
            // this branch, so they are not lost while it shows.
            if (uiState.isLoading) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else {
                Text(
                    text = "Schedule Date of Visit",
                    style = TextStyle(
                        fontFamily = avenirFontFamily,
                        fontSize = 23.sp,
                        fontWeight = FontWeight.Bold,
                        color = AppColors.deepSeaBlue
                    ),
                    modifier = Modifier.padding(top = 32.dp)
                )

                // The date callback also receives expectedTime and formattedDateTime, so it can
                // send the combined value as soon as both parts are present.
                DatePickerField(
                    modifier = Modifier.fillMaxWidth(),
                    label = "Date of Visit",
                    placeholder = "Pick a date of visit",
                    value = dateOfVisit.value,
                    onValueChange = {
                        onDateOfVisitChanged(onAction, dateOfVisit, expectedTime, formattedDateTime, it)
                    },
                    enabled = true
                )

                TimePickerField(
                    modifier = Modifier.fillMaxWidth(),
                    label = "Expected Time",
                    placeholder = "Pick a expected time of visit",
                    value = expectedTime.value,
                    onValueChange = {
                        onExpectedTimeChanged(onAction, expectedTime, dateOfVisit, formattedDateTime, it)
                    }
                )

                // Each purpose becomes an Item whose code is its id as text. The selected value is
                // compared as text too, so the -1 "nothing selected" id is shown as "-1".
                DropdownField(
                    modifier = Modifier.fillMaxWidth(),
                    label = "Purpose of Visit",
                    placeholder = "Select one that applies",
                    options = uiState.purposeOfVisit.map { Item(code = it.id.toString(), id = it.id, name = it.title) },
                    value = purposeOfVisitId.intValue.toString(),
                    onValueChange = { value ->
                        onPurposeOfVisitChanged(onAction, purposeOfVisitId, value)
                    }
                )

                PlainTextField(
                    modifier = Modifier.fillMaxWidth(),
                    label = "Contact Number",
                    value = contactNumber.value,
                    onValueChange = { onContactNumberChanged(onAction, contactNumber, it) },
                    readOnly = false,
                    errorMessage = uiState.mobileNumberError,
                    isError = uiState.mobileNumberError != null,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Next
                    )
                )

                // The button enables only when both pickers hold text, a purpose id other than -1
                // is set, and there is no contact-number error. The contact number itself is not
                // checked for being non-empty.
                HorizontalFilledButton(
                    modifier = Modifier
                        .padding(bottom = 52.dp)
                        .fillMaxWidth()
                        .height(48.dp),
                    enabled = (
                            dateOfVisit.value.isNotEmpty() &&
                                    expectedTime.value.isNotEmpty() &&
                                    purposeOfVisitId.intValue != -1 &&
                                    uiState.mobileNumberError == null
                            ),
                    cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
                    text = "PROCEED",
                    containerColor = AppColors.midnightSky,
                    contentColor = Color.White,
                    disabledContainerColor = AppColors.midnightSky.copy(alpha = 0.2f),
                    disabledContentColor = Color.White,
                    onClick = { navigateToVisitSummary(navController) }
                )

            }
        }
    }
}

/**
 * An empty string means no date has been picked. Both the formatter and the button check for it.
 */
private fun createDateOfVisitState() = mutableStateOf("")

private fun createExpectedTimeState() = mutableStateOf("")

// -1 means no purpose of visit has been selected yet
private fun createPurposeOfVisitIdState() = mutableIntStateOf(-1)

private fun createContactNumberState() = mutableStateOf("")

/**
 * Joins the date and time with a space and parses them as "MM/dd/yyyy hh:mm a". For example, a
 * time of "02:30 PM" becomes "…T14:30:00" in ISO_LOCAL_DATE_TIME output. If either part is empty,
 * the result is an empty string and no parse is attempted.
 */
private fun formatVisitDateTime(
    dateTimeHelper: DateTimeHelperImpl,
    dateOfVisit: MutableState<String>,
    expectedTime: MutableState<String>,
): String {
    return if (dateOfVisit.value.isNotEmpty() && expectedTime.value.isNotEmpty()) {
        val obj =  dateTimeHelper.parseDateTime(dateOfVisit.value + " " + expectedTime.value, format = "MM/dd/yyyy hh:mm a")
        dateTimeHelper.formatDateTime(dateTime = obj, formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    } else {
        ""
    }
}

/**
 * Leaves this screen for the previous destination. Any field values not already sent through
 * onAction stay behind in local state.
 */
private fun navigateBackOnBackPress(navController: NavController) {
    navController.popBackStack()
}

private fun navigateBackOnTopBar(navController: NavController) {
    navController.popBackStack()
}

/**
 * No arguments go with this route. The summary relies on the values already sent to the shared
 * state through onAction.
 */
private fun navigateToVisitSummary(navController: NavController) {
    navController.navigate(route = ScheduleVisitSummaryScreenRoute)
}

/**
 * The new date is stored before formattedDateTime is read. Reading it afterwards makes the derived
 * state recompute from the updated value; reading it first would send the previous combination.
 */
private fun onDateOfVisitChanged(
    onAction: (VisitorRegistrationScreenAction) -> Unit,
    dateOfVisit: MutableState<String>,
    expectedTime: MutableState<String>,
    formattedDateTime: State<String>,
    value: String
) {
    dateOfVisit.value = value

    if (dateOfVisit.value.isNotEmpty() && expectedTime.value.isNotEmpty()) {
        onAction(VisitorRegistrationScreenAction.OnSetVisitDateAndTime(formattedDateTime.value))
    }
}

/**
 * Same order as the date handler: store the time, then read the derived string. This way the
 * action always carries the latest date and time together.
 */
private fun onExpectedTimeChanged(
    onAction: (VisitorRegistrationScreenAction) -> Unit,
    expectedTime: MutableState<String>,
    dateOfVisit: MutableState<String>,
    formattedDateTime: State<String>,
    value: String
) {
    expectedTime.value = value

    if (dateOfVisit.value.isNotEmpty() && expectedTime.value.isNotEmpty()) {
        onAction(VisitorRegistrationScreenAction.OnSetVisitDateAndTime(formattedDateTime.value))
    }
}

/**
 * The value is the option code, which is the purpose id as text. toInt throws
 * NumberFormatException on text that is not a whole number.
 */
private fun onPurposeOfVisitChanged(
    onAction: (VisitorRegistrationScreenAction) -> Unit,
    purposeOfVisitId: MutableIntState,
    value: String
) {
    purposeOfVisitId.intValue = value.toInt()
    onAction(VisitorRegistrationScreenAction.OnSetVisitPurpose(value.toInt()))
}

/**
 * Every edit is sent at once. The receiver validates the number and reports the result through
 * mobileNumberError in uiState.
 */
private fun onContactNumberChanged(
    onAction: (VisitorRegistrationScreenAction) -> Unit,
    contactNumber: MutableState<String>,
    value: String
) {
    contactNumber.value = value
    onAction(VisitorRegistrationScreenAction.OnSetVisitContactNumber(contactNumber.value))
}
