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
 * Stateless form for adding or updating a household member. isFormUpdate selects the submit event,
 * the button label, the dialog text and whether the email can be edited. isActiveStatus matters
 * only when isFormUpdate is true.
 */
@Composable
fun HouseHoldFormScreen(
    navController: NavController,
    state: HouseholdFormState,
    onEvent: (HouseholdFormEvent) -> Unit,
    eventChannel: Flow<BaseUIEvent>,
    isFormUpdate: Boolean = false,
    isActiveStatus: Boolean = false
) {
    val focusManager = LocalFocusManager.current
    // Remembered so the host and its current snackbar survive recomposition. ServiceContainer
    // renders it.
    val snackBarState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()

    val isSuccessDialogShow = remember { mutableStateOf(false) }

    // Init runs once on first composition, separately from the reset and populate effect below.
    LaunchedEffect(Unit) {
        onEvent(HouseholdFormEvent.OnInit)
    }

    // Keyed on eventChannel, so passing a different flow restarts collection on the new one.
    LaunchedEffect(eventChannel) {
        // collectLatest cancels the previous handler when a new event arrives. Because
        // showSnackbar suspends until dismissed, a newer event replaces a snackbar that is still
        // showing.
        eventChannel.collectLatest { event ->
            when (event) {
                is BaseUIEvent.Error -> {
                    // An error without a message shows nothing.
                    event.message?.let { message ->
                        snackBarState.showSnackbar(message)
                    }
                }

                BaseUIEvent.Success -> {
                    // The dialog flag is local UI state, so it is lost if the screen leaves
                    // composition. Only this event sets it.
                    isSuccessDialogShow.value = true
                }
            }
        }
    }

    // Reset must run before PopulateFormForUpdate, or the values just loaded for an update would
    // be cleared again. Keyed on Unit, so this runs once while the screen stays in composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        onEvent(HouseholdFormEvent.ResetFormState)

        if (isFormUpdate) {
            onEvent(HouseholdFormEvent.PopulateFormForUpdate)
        }
    }

    // System back does the same as the container's back action: it pops this screen without
    // submitting.
    BackHandler {
        navController.popBackStack()
    }

    ServiceContainer(
        title = "${state.userDetails?.property}",
        subtitle = "${state.userDetails?.unit}, ${state.userDetails?.building}",
        snackBarState = snackBarState,
        onBackAction = { navController.popBackStack() }
    ) {
        // imePadding keeps the lower fields reachable by scrolling while the keyboard is open.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .imePadding(),
            verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            ImageAttachmentField(
                imageUrl = state.imageUrl,
                onImageSelected = { uri -> onEvent(HouseholdFormEvent.ImageUriChange(uri)) },
                size = 150.dp
            )

            DropdownField(
                header = stringResource(R.string.household_resident_type_label),
                hint = stringResource(R.string.household_resident_type_hint),
                selectedItem = state.residentType,
                itemList = state.residentTypes,
                onClick = { item -> onEvent(HouseholdFormEvent.ResidentTypeChange(item)) },
                error = state.residentTypeErrorMessage,
                hasError = state.residentTypeHasError,
                inputEnabled = true,
                modifier = Modifier.fillMaxWidth()
            )

            // Contract dates exist only for tenants. For other resident types these fields are not
            // composed at all.
            if (state.isTenant()) {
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

                    // A null date is shown as an empty field so the hint appears.
                    DatePickerField(
                        modifier = Modifier.fillMaxWidth(),
                        header = "Start Date",
                        hint = "MM/DD/YYYY",
                        selectedValue = state.tenantContractStartDate ?: "",
                        isRequired = true,
                        error = state.tenantContractStartDateErrorMessage,
                        hasError = state.tenantContractStartDateHasError,
                        subscription = true,
                        onClick = { value -> onEvent(HouseholdFormEvent.TenantContractStartDateChange(value)) },
                    )

                    DatePickerField(
                        modifier = Modifier.fillMaxWidth(),
                        header = "End Date",
                        hint = "MM/DD/YYYY",
                        selectedValue = state.tenantContractEndDate ?: "",
                        isRequired = true,
                        error = state.tenantContractEndDateErrorMessage,
                        hasError = state.tenantContractEndDateHasError,
                        subscription = true,
                        onClick = { value -> onEvent(HouseholdFormEvent.TenantContractEndDateChange(value)) },
                    )

                }
            }

            PlainTextField(
                header = "First Name",
                selectedValue = state.firstName ?: "",
                onClick = { value -> onEvent(HouseholdFormEvent.FirstNameChange(value)) },
                isRequired = true,
                error = state.firstNameErrorMessage,
                hasError = state.firstNameHasError,
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Next
                )
            )

            // The onNext action scrolls to an absolute offset of 500 px, not relative to the
            // current position, so the same spot is reached wherever the user is.
            PlainTextField(
                header = "Middle Name",
                selectedValue = state.middleName ?: "",
                onClick = { value -> onEvent(HouseholdFormEvent.MiddleNameChange(value)) },
                isRequired = false,
                error = state.middleNameErrorMessage,
                hasError = state.middleNameHasError,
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

            PlainTextField(
                header = "Last Name",
                selectedValue = state.lastName ?: "",
                onClick = { value -> onEvent(HouseholdFormEvent.LastNameChange(value)) },
                isRequired = true,
                error = state.lastNameErrorMessage,
                hasError = state.lastNameHasError,
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Next
                ),
            )

            // Number keyboard only. Any format rules for the number are left to the event handler.
            PlainTextField(
                header = "Mobile Number",
                hint = "09*******",
                selectedValue = state.mobileNumber ?: "",
                onClick = { value -> onEvent(HouseholdFormEvent.MobileNumberChange(value)) },
                isRequired = false,
                error = state.mobileNumberErrorMessage,
                hasError = state.mobileNumberHasError,
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
            )

            // On create the email is always editable. On update it is locked only when
            // isActiveStatus is true.
            PlainTextField(
                header = "Email Address",
                hint = "yourname@email.com",
                isRequired = false,
                selectedValue = state.emailAddress ?: "",
                error = state.emailAddressErrorMessage,
                hasError = state.emailAddressHasError,
                modifier = Modifier.fillMaxWidth(),
                onClick = { value -> onEvent(HouseholdFormEvent.EmailAddressChange(value)) },
                // The email of an active member cannot be changed during an update
                isEditable = !isFormUpdate || !isActiveStatus,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Next
                )
            )

            HorizontalSelectorField(
                header = "Gender",
                items = state.genderTypes,
                selectedValue = state.gender,
                onClick = { gender -> onEvent(HouseholdFormEvent.GenderChange(gender)) },
                error = state.genderErrorMessage,
                hasError = state.genderHasError,
                isRequired = true,
            )

            DatePickerField(
                modifier = Modifier.fillMaxWidth(),
                header = "Birthdate",
                hint = "MM/DD/YYYY",
                selectedValue = state.birthDate ?: "",
                isRequired = true,
                error = state.birthDateErrorMessage,
                hasError = state.birthDateHasError,
                onClick = { value -> onEvent(HouseholdFormEvent.BirthDateChange(value)) }
            )

            VerticalSpacer(SpacerSize.SMALL)

            // Produces "UPDATE MEMBER" or "ADD MEMBER". The button stays disabled until
            // state.isProceedEnabled is true, and it shows loading while state.isLoading is true.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = (if (isFormUpdate) "Update" else "Add").plus(" MEMBER").uppercase(),
                onClick = {
                    if (isFormUpdate) {
                        // Update and create are separate events, so one button drives both flows
                        // depending on isFormUpdate.
                        onEvent(HouseholdFormEvent.SubmitUpdateForm)
                    } else {
                        onEvent(HouseholdFormEvent.SubmitCreateForm)
                    }
                },
                isEnabled = state.isProceedEnabled,
                isLoading = state.isLoading,
            )
        }

        // The dialog fades in over 300 ms and out over 100 ms.
        AnimatedVisibility(
            visible = isSuccessDialogShow.value,
            enter = fadeIn(animationSpec = tween(durationMillis = 300)),
            exit = fadeOut(animationSpec = tween(durationMillis = 100))
        ) {
            // The title and message depend on isFormUpdate and match the submit event that
            // produced Success.
            SuccessDialogV2(
                dialogTitle = if (isFormUpdate) "Household Information Updated" else "A household has been assigned",
                dialogContent = if (isFormUpdate) "You will receive a " +
                        "notification when the new household information has been approved" else "You will receive a " +
                        "notification when the added household has been approved",
                onDismiss = {
                    navController.navigate(HouseHoldLandingScreenRoute) {
                        // Inclusive pops the existing landing entry and everything above it,
                        // including this form. Back from the new landing then returns to neither
                        // the form nor a second landing.
                        popUpTo<HouseHoldLandingScreenRoute> {
                            inclusive = true
                        }
                    }
                },
            )
        }
    }
}
