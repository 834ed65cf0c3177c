/*
 * A Compose screen for adding a property unit in two steps: the user picks a property and enters
 * an account number to request a verification code, then enters that code to confirm. It reads
 * AddUnitViewModel.uiState for what to render and sends every user intent through model.onAction.
 * One-off results arrive on model.uiEvent and become a snackbar or one of two dialogs. The form
 * values live in local remembered state, not in the view model, so each action carries them as
 * arguments. The property list is requested once when the screen enters composition.
 */
package com.beltetro.features.add_unit.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.beltetro.R
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.dialog.SuccessDialog
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.components.textfield.DefaultTextField
import com.beltetro.components.textfield.DropdownField
import com.beltetro.core.ui.ObserveAsEvents
import com.beltetro.shared.models.Item
import com.beltetro.shared.routes.HomeDashboardScreenRoute
import com.beltetro.shared.routes.ProfileScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.getCornerRadius
import com.beltetro.ui.theme.getPaddingSize
import kotlinx.coroutines.launch

/**
 * The bottom button drives the flow. While isVerificationCodeSent is false it sends AddUnit. Once
 * the view model reports a code was sent, it sends VerifyAddUnit with the typed code, and the code
 * field and Resend link appear.
 */
@Composable
fun AddUnitScreen(
    navController: NavController,
    model: AddUnitViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state triggers recomposition.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // The dialog flags use remember, not rememberSaveable, so an open dialog is lost on a
    // configuration change such as rotation.
    val showVerificationSentDialog = remember { mutableStateOf(false) }
    val showAddUnitSuccessDialog = remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()
    val snackBarState = remember { SnackbarHostState() }
    val manager = LocalFocusManager.current

    // Each event kind maps to one UI effect: errors go to the snackbar and the two dialog events
    // raise their flags.
    ObserveAsEvents(flow = model.uiEvent) { event ->
        when (event) {
            is AddUnitUIEvent.ShowErrorMessage -> {
                // showSnackbar suspends until the snackbar is dismissed or times out, so it runs
                // in a coroutine from the composition's scope.
                scope.launch {
                    snackBarState.showSnackbar(event.message.toString())
                }
            }
            AddUnitUIEvent.ShowVerificationSentDialog -> {
                showVerificationSentDialog.value = true
            }
            AddUnitUIEvent.ShowAddUnitSuccessDialog -> {
                showAddUnitSuccessDialog.value = true
            }
        }
    }

    // The constant key means this runs once per entry into composition, not on each recomposition.
    // Leaving and re-entering the screen fetches the list again.
    LaunchedEffect(true) {
        model.onAction(AddUnitAction.GetPropertyList)
    }

    // The form fields are plain remembered strings, so like the dialog flags they reset on a
    // configuration change.
    val accountNumber = remember { mutableStateOf("") }
    val verificationCode = remember { mutableStateOf("") }
    val selectedProperty = remember { mutableStateOf("") }

    // This re-maps the property list into dropdown Items on every recomposition, copying code, id
    // and name.
    val entries = uiState.propertyList.map { item ->
        Item(code = item.code, id = item.id, name = item.name)
    }

    val buttonText = if (uiState.isVerificationCodeSent) "VERIFY" else "GENERATE CODE"

    // Before a code is sent, property "12" and account "10203" enable the button. After it is
    // sent, the button stays disabled until the code field is also non-empty.
    val isButtonEnabled = if (uiState.isVerificationCodeSent) {
        selectedProperty.value.isNotEmpty() &&
                accountNumber.value.isNotEmpty() &&
                verificationCode.value.isNotEmpty()
    } else {
        selectedProperty.value.isNotEmpty() &&
                accountNumber.value.isNotEmpty()
    }

    // This dialog only informs the user. Dismissing it clears the flag and leaves the form as it
    // is.
    if (showVerificationSentDialog.value) {
        SuccessDialog(
            message = stringResource(id = R.string.verification_code_success_message),
            onDismissRequest = { showVerificationSentDialog.value = false },
            title = stringResource(id = R.string.verification_code_was_sent),
            icon = ImageVector.vectorResource(id = R.drawable.ic_verify),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, top = 24.dp)
        )
    }
    // Dismissing the success dialog both hides it and leaves the screen, so it cannot be reopened
    // here.
    if (showAddUnitSuccessDialog.value) {
        SuccessDialog(
            message = stringResource(id = R.string.add_unit_success_message),
            onDismissRequest = {
                showAddUnitSuccessDialog.value = false
                navController.navigate(ProfileScreenRoute) {
                    // popUpTo without inclusive removes everything above the home dashboard but
                    // keeps the dashboard, so Back from the profile returns home instead of to
                    // this form.
                    popUpTo(HomeDashboardScreenRoute)
                }
            },
            title = stringResource(id = R.string.you_successfully_add_a_unit),
            icon = ImageVector.vectorResource(id = R.drawable.ic_success_check),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, top = 24.dp)
        )
    }

    // The back arrow pops this screen without sending anything to the view model.
    ServiceContainer(
        title = "Add Property Unit",
        onBackPress = { navController.popBackStack() },
        snackBarHostState = snackBarState,
        content = {
            Column(
                modifier = Modifier
                    .padding(top = 40.dp)
                    .fillMaxWidth()
                    .padding(bottom = 70.dp)
                    .verticalScroll(rememberScrollState())
                    .imePadding(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // The lambda stores whatever value the dropdown reports, named id here. Within
                // this file it is used only in the button's enabled check and is not sent with any
                // action.
                DropdownField(
                    modifier = Modifier.fillMaxWidth(),
                    options = entries,
                    label = "Property Details",
                    placeholder = "Select one that applies",
                    value = selectedProperty.value,
                    isRequired = true,
                    onValueChange = { id ->
                        selectedProperty.value = id
                    }
                )

                Spacer(modifier = Modifier.height(32.dp))

                DefaultTextField(
                    modifier = Modifier.fillMaxWidth(),
                    label = "Account Number",
                    placeholder = "e.g 10203",
                    value = accountNumber.value,
                    required = true,
                    onValueChange = { value ->
                        accountNumber.value = value
                    }
                )

                // The code field and its Resend link exist only after the view model has marked a
                // code as sent.
                if (uiState.isVerificationCodeSent) {
                    Spacer(modifier = Modifier.height(59.dp))

                    DefaultTextField(
                        modifier = Modifier.fillMaxWidth(),
                        label = "Verification Code",
                        placeholder = "Enter the Code",
                        value = verificationCode.value,
                        required = true,
                        onValueChange = { value ->
                            verificationCode.value = value
                        },
                        trailingIcon = {
                            Text(
                                text = "Resend",
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    color = AppColors.rosewaterBlush
                                ),
                                modifier = Modifier
                                    .padding(end = getPaddingSize(PaddingSize.MEDIUM))
                                    .clickable {
                                        // Resend uses the account number as currently typed, which
                                        // may differ from the one that first requested the code.
                                        model.onAction(
                                            AddUnitAction.ResendVerificationCode(
                                                accountNumber.value
                                            )
                                        )
                                    }
                            )
                        }
                    )
                }

                VerticalSpacer(height = 230.dp)

                // clearFocus hides the keyboard before the action is sent. isLoading comes from
                // uiState, so the view model controls the loading indicator.
                HorizontalFilledButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        manager.clearFocus()
                        if (uiState.isVerificationCodeSent) {
                            // VerifyAddUnit carries both the code and the account, because the
                            // view model receives the form values only through action arguments.
                            model.onAction(
                                AddUnitAction.VerifyAddUnit(
                                    code = verificationCode.value,
                                    customerAccount = accountNumber.value
                                )
                            )
                        } else {
                            // The first step sends only the account number, and the view model's
                            // answer flips isVerificationCodeSent.
                            model.onAction(AddUnitAction.AddUnit(accountNumber.value))
                        }
                    },
                    enabled = isButtonEnabled,
                    text = buttonText,
                    cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
                    containerColor = AppColors.midnightSky,
                    contentColor = Color.Unspecified,
                    disabledContainerColor = AppColors.midnightSky.copy(alpha = 0.2f),
                    disabledContentColor = Color.Unspecified,
                    isLoading = uiState.isLoading
                )
            }
        }
    )
}
