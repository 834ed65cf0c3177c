/*
 * Renders a form for requesting a household's reactivation: read-only name, status and latest
 * contract rows taken from the details state, two date fields for a new contract period, and a
 * submit button. Input never changes local state directly; every date change and the submit press
 * are sent through onEvent, and the fields redraw from whatever HouseholdReactivationState is
 * passed back in. Results arrive the other way through eventChannel. An Error with a message
 * becomes a snackbar, and a Success sets a local flag that fades in a confirmation dialog.
 * Confirming that dialog leaves the flow by navigating to the household landing route.
 */
package com.beltetro.features.household.presentation.household_reactivation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.beltetro.components.button.PrimaryButton
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.dialog.SuccessDialogV2
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.components.textfield.DatePickerField
import com.beltetro.components.textfield.DefaultTextFieldDefaults
import com.beltetro.features.household.presentation.household_details.HouseHoldDetailsItem
import com.beltetro.features.household.presentation.household_details.HouseholdDetailsState
import com.beltetro.shared.base.BaseUIEvent
import com.beltetro.shared.routes.HouseHoldLandingScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getTextSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Stateless apart from the snackbar host and the dialog flag; the caller owns both state objects
 * and must turn each emitted event into new state or an event on eventChannel.
 */
@Composable
fun HouseholdReactivationScreen(
    navController: NavController,
    onEvent: (HouseholdReactivationEvent) -> Unit,
    eventChannel: Flow<BaseUIEvent>,
    detailsState: HouseholdDetailsState,
    reactivationState: HouseholdReactivationState,
) {
    // Remembered across recompositions and handed to ServiceContainer, so messages shown from the
    // collector below appear in that container's snackbar host.
    val snackBarState = remember { SnackbarHostState() }
    // Only a Success event sets this to true; it decides whether the success dialog is visible.
    val isSuccessReactivationDialogShow = remember { mutableStateOf(false) }

    // Shared by the toolbar back action and the BackHandler below; pops one entry off the back
    // stack.
    fun handleBack() {
        navController.popBackStack()
    }

    // Keyed on the flow instance, so collection starts when the screen enters composition,
    // restarts if a different flow is passed, and is cancelled when the screen leaves.
    LaunchedEffect(key1 = eventChannel) {
        // collectLatest cancels the handling of an earlier event when a newer one arrives, so a
        // snackbar still suspended in showSnackbar is dropped in favour of the next event.
        eventChannel.collectLatest {
            when (it) {
                is BaseUIEvent.Error -> {
                    // Errors whose message is null show nothing; showSnackbar suspends until the
                    // snackbar is dismissed or cancelled.
                    it.message?.let { message -> snackBarState.showSnackbar(message) }
                }

                BaseUIEvent.Success -> {
                    isSuccessReactivationDialogShow.value = true
                }
            }
        }
    }

    BackHandler(false) {
        handleBack()
    }

    ServiceContainer(
        title = "Request Reactivation",
        onBackPress = {
            handleBack()
        },
        snackBarHostState = snackBarState,
        navController = navController
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this column the height left over after the spacer and button, so
            // the button sits below all of the form content.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,

                ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Each detail row appears only when householdDetails and that field are both
                    // non-null, while the dividers are drawn in every case.
                    detailsState.householdDetails?.name?.let {
                        HouseHoldDetailsItem(
                            titleText = "NAME",
                            bodyText = it
                        )
                    }
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(1f),
                        thickness = 1.dp,
                        color = AppColors.lavenderBlue
                    )
                    // The row text is the status's apiValue property.
                    detailsState.householdDetails?.status?.let {
                        HouseHoldDetailsItem(
                            titleText = "STATUS",
                            bodyText = it.apiValue
                        )
                    }
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(1f),
                        thickness = 1.dp,
                        color = AppColors.lavenderBlue
                    )
                    detailsState.householdDetails?.leasingContract?.let {
                        HouseHoldDetailsItem(
                            titleText = "LATEST CONTRACT",
                            bodyText = it
                        )
                    }
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(1f),
                        thickness = 1.dp,
                        color = AppColors.lavenderBlue
                    )
                }
                VerticalSpacer(height = SpacerSize.SMALL)
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = "Contract Details",
                        style = TextStyle(
                            color = AppColors.electricBlue,
                            fontSize = getTextSize(TextSize.BODY1),
                            fontWeight = FontWeight.Thin,
                            fontFamily = avenirFontFamily,
                            lineHeight = DefaultTextFieldDefaults.lineHeight,
                        )
                    )

                    // A null start date is shown as an empty string. Each edit is sent as
                    // ChangeNewContractStartDate, and the displayed value, error text and error
                    // flag are always read back from reactivationState.
                    DatePickerField(
                        modifier = Modifier
                            .fillMaxWidth(1f),
                        label = "Start Date",
                        placeholder = "MM/DD/YYYY",
                        value = reactivationState.newContractStartDate ?: "",
                        onValueChange = {
                            onEvent(HouseholdReactivationEvent.ChangeNewContractStartDate(value = it))
                        },
                        error = reactivationState.newContractStartDateErrorMessage,
                        enabled = true,
                        hasError = reactivationState.newContractStartDateHasError
                    )

                    // Works the same way as the start date, using the end-date fields of
                    // reactivationState and the ChangeNewContractEndDate event.
                    DatePickerField(
                        modifier = Modifier
                            .fillMaxWidth(1f),
                        label = "End Date",
                        placeholder = "MM/DD/YYYY",
                        value = reactivationState.newContractEndDate ?: "",
                        onValueChange = {
                            onEvent(
                                HouseholdReactivationEvent.ChangeNewContractEndDate(
                                    value = it,
                                )
                            )
                        },
                        error = reactivationState.newContractEndDateErrorMessage,
                        enabled = true,
                        hasError = reactivationState.newContractEndDateHasError
                    )
                }
            }
            VerticalSpacer(height = SpacerSize.SMALL)
            // Pressing the button only emits SubmitForm. Any field errors show through
            // reactivationState, and the outcome arrives later on eventChannel.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth(1f),
                text = "REQUEST REACTIVATION".uppercase(),
                onClick = {
                    onEvent(HouseholdReactivationEvent.SubmitForm)
                }
            )
        }

        // Placed after the form in the container content, so the dialog is composed over it. It
        // fades in over 300 ms and out over 100 ms.
        AnimatedVisibility(
            visible = isSuccessReactivationDialogShow.value,
            enter = fadeIn(
                animationSpec = tween(300)
            ),
            exit = fadeOut(
                animationSpec = tween(100),
            )
        ) {
            SuccessDialogV2(
                title = "Reactivation Requested",
                description = "You will receive a notification when the added household has been reactivated",
            ) {
                // Confirming navigates to the landing route. popUpTo with inclusive = true removes
                // any existing landing entry and everything above it, including this screen, so
                // the new landing entry has none of them on the back stack above it.
                navController.navigate(HouseHoldLandingScreenRoute) {
                    popUpTo(HouseHoldLandingScreenRoute::class) {
                        inclusive = true
                    }
                }
            }
        }
    }
}
