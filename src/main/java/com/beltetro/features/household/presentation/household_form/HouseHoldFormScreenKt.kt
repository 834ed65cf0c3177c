/*
 * Renders a form for adding or updating one household member, with every field value, option list,
 * error flag and the enabled state of the submit button read from formState. Each edit, the image
 * pick and the submit button only send a typed HouseholdFormEvent through onFormEvent, so nothing
 * changes on screen until the caller supplies a new formState. Results come back on eventFlow: an
 * Error shows its message in a snackbar, and Success opens a dialog whose button navigates to the
 * household landing route. On first composition the screen sends a fixed sequence of reset, init
 * and, in update mode, populate events.
 */
package com.beltetro.features.household.presentation.household_form

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.beltetro.R
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.dialog.SuccessDialogV2
import com.beltetro.components.textfield.DatePickerField
import com.beltetro.components.textfield.DefaultTextFieldDefaults
import com.beltetro.components.textfield.DropdownField
import com.beltetro.components.textfield.HorizontalSelectorField
import com.beltetro.components.textfield.ImageAttachmentField
import com.beltetro.components.textfield.PlainTextField
import com.beltetro.components.button.PrimaryButton
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.shared.base.BaseUIEvent
import com.beltetro.shared.routes.HouseHoldLandingScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getTextSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Stateless form for adding or updating a household member. isUpdateEvent selects the submit event,
 * the button label, the dialog text and whether the email can be edited. currentStatus matters
 * only when isUpdateEvent is true.
 */
@Composable
fun HouseHoldFormScreen(
    navController: NavController,
    formState: HouseholdFormState,
    onFormEvent: (HouseholdFormEvent) -> Unit,
    eventFlow: Flow<BaseUIEvent>,
    isUpdateEvent: Boolean = false,
    currentStatus: Boolean = false
) {
    // Only the middle-name field's Next action uses this, to move focus to the field below it.
    val focusManager = LocalFocusManager.current
    // Remembered so the same host survives recomposition; it is handed to ServiceContainer, which
    // displays the snackbars that the event collector below requests.
    val snackBarState = remember { SnackbarHostState() }
    // This scope belongs to the composition, so keyboard callbacks that cannot suspend can start
    // the scroll animation, and that work is cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The Column's verticalScroll and the middle-name animateScrollTo share this state, so the
    // programmatic scroll moves the same container the user scrolls.
    val scrollState = rememberScrollState()

    // Dialog visibility lives only in this screen and not in formState, so the caller cannot open
    // or close the dialog directly; only a Success event on eventFlow sets it.
    val isSuccessDialogShow = remember { mutableStateOf(false) }

    // Keyed on eventFlow, so passing a different flow restarts collection on the new one.
    LaunchedEffect(eventFlow) {
        // collectLatest cancels the handler of the previous event when a new one arrives. Because
        // showSnackbar suspends until its snackbar is dismissed, a second event arriving during a
        // snackbar cancels that call and replaces the snackbar.
        eventFlow.collectLatest { event ->
            when (event) {
                is BaseUIEvent.Error -> {
                    // An Error with a null message is dropped, and no snackbar is shown for it.
                    event.message?.let { message ->
                        snackBarState.showSnackbar(message)
                    }
                }

                // Setting the flag makes the AnimatedVisibility at the end of the layout fade the
                // success dialog in.
                BaseUIEvent.Success -> {
                    isSuccessDialogShow.value = true
                }
            }
        }
    }

    // Keyed on Unit, so this runs once each time the screen enters composition and not on
    // recomposition. The events are sent in the order written, and whether they are also handled
    // in that order depends on onFormEvent.
    LaunchedEffect(Unit) {
        onFormEvent(HouseholdFormEvent.ResetFormState)
        // Init runs after the reset, which would otherwise clear the user details it loads.
        onFormEvent(HouseholdFormEvent.OnInit)

        // PopulateFormForUpdate is sent only in update mode and always as the last event of this
        // sequence, after the reset and init.
        if (isUpdateEvent) {
            onFormEvent(HouseholdFormEvent.PopulateFormForUpdate)
        }
    }

    // The system back action pops a single back-stack entry, the same as the container's back
    // button.
    BackHandler {
        navController.popBackStack()
    }

    // The header falls back to empty strings. Example: with unit "12A" and a null building the
    // subtitle becomes "12A, ", and with null userDetails both title and subtitle are "".
    ServiceContainer(
        title = formState.userDetails?.property?.let { "$it" } ?: "",
        subtitle = formState.userDetails?.let { "${it.unit ?: ""}, ${it.building ?: ""}" } ?: "",
        snackBarHostState = snackBarState,
        onBackPress = { navController.popBackStack() },
        navController = navController
    ) {
        // verticalScroll together with imePadding keeps the lower fields reachable while the
        // software keyboard is open.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .imePadding(),
            verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The preview shows formState.imageUrl rather than the picked uri. A new pick
            // therefore appears only once the state holder reflects the ImageUriChange event.
            ImageAttachmentField(
                imageUrl = formState.imageUrl,
                onChangeUri = { uri -> onFormEvent(HouseholdFormEvent.ImageUriChange(uri)) },
                size = 150.dp
            )

            // The selected value and the list of choices both come from formState, and this
            // dropdown is always enabled, in both add and update mode.
            DropdownField(
                label = stringResource(R.string.household_resident_type_label),
                placeholder = stringResource(R.string.household_resident_type_hint),
                value = formState.residentType,
                options = formState.residentTypes,
                onValueChange = { item -> onFormEvent(HouseholdFormEvent.ResidentTypeChange(item)) },
                error = formState.residentTypeErrorMessage,
                hasError = formState.residentTypeHasError,
                enabled = true,
                modifier = Modifier.fillMaxWidth()
            )

            // The contract date section appears only while formState.isTenant is true. Hiding the
            // section does not clear the tenantContract dates stored in formState.
            if (formState.isTenant) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    Text(
                        "Contract Details", style = TextStyle(
                            color = AppColors.ElectricBlue,
                            fontSize = getTextSize(TextSize.BODY1),
                            fontWeight = FontWeight.Normal,
                            fontFamily = avenirFontFamily,
                            lineHeight = DefaultTextFieldDefaults.lineHeight,
                        )
                    )

                    // A null start date is shown as an empty field. The picked value reaches
                    // formState only through TenantContractStartDateChange.
                    DatePickerField(
                        modifier = Modifier.fillMaxWidth(),
                        label = "Start Date",
                        placeholder = "MM/DD/YYYY",
                        value = formState.tenantContractStartDate ?: "",
                        isRequired = true,
                        error = formState.tenantContractStartDateErrorMessage,
                        hasError = formState.tenantContractStartDateHasError,
                        onValueChange = { value -> onFormEvent(HouseholdFormEvent.TenantContractStartDateChange(value)) },
                    )

                    // Works like the start date field, but reads tenantContractEndDate and its
                    // error flags and sends TenantContractEndDateChange.
                    DatePickerField(
                        modifier = Modifier.fillMaxWidth(),
                        label = "End Date",
                        placeholder = "MM/DD/YYYY",
                        value = formState.tenantContractEndDate ?: "",
                        isRequired = true,
                        error = formState.tenantContractEndDateErrorMessage,
                        hasError = formState.tenantContractEndDateHasError,
                        onValueChange = { value -> onFormEvent(HouseholdFormEvent.TenantContractEndDateChange(value)) },
                    )

                }
            }

            // This field sets no keyboardActions, so pressing Next here uses the text field's
            // default handling and does not trigger the scroll used after the middle name.
            PlainTextField(
                label = "First Name",
                value = formState.firstName ?: "",
                onValueChange = { value -> onFormEvent(HouseholdFormEvent.FirstNameChange(value)) },
                isRequired = true,
                errorMessage = formState.firstNameErrorMessage,
                isError = formState.firstNameHasError,
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Next
                )
            )

            // Middle name is optional, but it still shows an error when formState sets
            // middleNameHasError.
            PlainTextField(
                label = "Middle Name",
                value = formState.middleName ?: "",
                onValueChange = { value -> onFormEvent(HouseholdFormEvent.MiddleNameChange(value)) },
                isRequired = false,
                errorMessage = formState.middleNameErrorMessage,
                isError = formState.middleNameHasError,
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        // Move to the next field and scroll it into view
                        focusManager.moveFocus(FocusDirection.Down)
                        coroutineScope.launch { scrollState.animateScrollTo(500) }
                    })
            )

            // Last name is required, and it is the field that the middle name's Next action moves
            // focus to.
            PlainTextField(
                label = "Last Name",
                value = formState.lastName ?: "",
                onValueChange = { value -> onFormEvent(HouseholdFormEvent.LastNameChange(value)) },
                isRequired = true,
                errorMessage = formState.lastNameErrorMessage,
                isError = formState.lastNameHasError,
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Next
                ),
            )

            // KeyboardType.Number only changes the keyboard shown; nothing here filters the
            // characters typed, so any format checking is reported back through
            // mobileNumberHasError.
            PlainTextField(
                label = "Mobile Number",
                placeholder = "09*******",
                value = formState.mobileNumber ?: "",
                onValueChange = { value -> onFormEvent(HouseholdFormEvent.MobileNumberChange(value)) },
                isRequired = false,
                errorMessage = formState.mobileNumberErrorMessage,
                isError = formState.mobileNumberHasError,
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
            )

            // On create the email is always editable. On update it is locked only when
            // currentStatus is true.
            PlainTextField(
                label = "Email Address",
                placeholder = "yourname@email.com",
                isRequired = false,
                value = formState.emailAddress ?: "",
                errorMessage = formState.emailAddressErrorMessage,
                isError = formState.emailAddressHasError,
                modifier = Modifier.fillMaxWidth(),
                onValueChange = { value -> onFormEvent(HouseholdFormEvent.EmailAddressChange(value)) },
                // The email of an active member cannot be changed during an update
                enabled = !isUpdateEvent || !currentStatus,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Next
                )
            )

            // The chosen option is sent as GenderChange, and the highlighted option follows
            // formState.gender, not the tap itself.
            HorizontalSelectorField(
                label = "Gender",
                options = formState.genderTypes,
                selectedValue = formState.gender,
                onSelectedOption = { gender -> onFormEvent(HouseholdFormEvent.GenderChange(gender)) },
                errorMessage = formState.genderErrorMessage,
                isError = formState.genderHasError,
                required = true,
            )

            // Birthdate is the last input field and is marked required; its error text and flag
            // come from birthDateErrorMessage and birthDateHasError.
            DatePickerField(
                modifier = Modifier.fillMaxWidth(),
                label = "Birthdate",
                placeholder = "MM/DD/YYYY",
                value = formState.birthDate ?: "",
                isRequired = true,
                error = formState.birthDateErrorMessage,
                hasError = formState.birthDateHasError,
                onValueChange = { value -> onFormEvent(HouseholdFormEvent.BirthDateChange(value)) }
            )

            // This adds to the Column's spacedBy gap, so the button sits further below the
            // birthdate field than the fields sit from each other.
            VerticalSpacer(SpacerSize.SMALL)

            // Produces "UPDATE MEMBER" or "ADD MEMBER". The button stays disabled until
            // formState.isProceedEnabled is true.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = (if (isUpdateEvent) "Update" else "Add").plus(" MEMBER").uppercase(),
                onClick = {
                    if (isUpdateEvent) {
                        // Update and create are separate events, so one button drives both flows
                        // depending on isUpdateEvent.
                        onFormEvent(HouseholdFormEvent.SubmitUpdateForm)
                    } else {
                        // Sent only when isUpdateEvent is false, so create mode never sends
                        // SubmitUpdateForm.
                        onFormEvent(HouseholdFormEvent.SubmitCreateForm)
                    }
                },
                enabled = formState.isProceedEnabled,
            )
        }

        // The dialog fades in over 300 ms. The 100 ms fade-out would run only if the flag went
        // back to false, and the shown code never does that.
        AnimatedVisibility(
            visible = isSuccessDialogShow.value,
            enter = fadeIn(animationSpec = tween(durationMillis = 300)),
            exit = fadeOut(animationSpec = tween(durationMillis = 100))
        ) {
            // The title and message depend on isUpdateEvent and match the submit event that
            // produced Success.
            SuccessDialogV2(
                title = if (isUpdateEvent) "Household Information Updated" else "A household has been assigned",
                description = if (isUpdateEvent) "You will receive a " +
                        "notification when the new household information has been approved" else "You will receive a " +
                        "notification when the added household has been approved",
                onSubmit = {
                    navController.navigate(HouseHoldLandingScreenRoute) {
                        // Pops every entry above the landing route, and the existing landing entry
                        // too because inclusive is true, before pushing a fresh landing entry. The
                        // form is left off the back stack and the stack holds one landing entry,
                        // not two.
                        popUpTo<HouseHoldLandingScreenRoute> {
                            // With false the old landing entry would stay under the new one, so
                            // pressing back from landing would show the previous landing screen
                            // again.
                            inclusive = true
                        }
                    }
                },
            )
        }
    }
}
