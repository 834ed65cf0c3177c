/*
 * Shows one household member's details and lets the user edit the record, share its QR code,
 * request reactivation or cancel a pending addition, depending on the member's status. The screen
 * takes its state and an event callback from outside: on first composition it sends two events to
 * load the data, then renders whatever arrives in detailsStates. A one-off UI event flow drives
 * the outcomes, where Success returns to the household landing screen and Error shows a snackbar.
 * A QR bitmap is generated locally from the loaded details, and HouseHoldDetailsItem draws each
 * labelled field row.
 */
package com.beltetro.features.household.presentation.household_details

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.request.ImageRequest
import com.beltetro.AppEntryPoint
import com.beltetro.components.button.HorizontalOutlinedButton
import com.beltetro.components.button.HorizontalTextButton
import com.beltetro.components.button.PrimaryButton
import com.beltetro.components.button.defaultButtonColors
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.dialog.CancelDialog
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.components.textfield.CircularImage
import com.beltetro.features.household.domain.enum_.HouseholdStatus
import com.beltetro.shared.base.BaseUIEvent
import com.beltetro.shared.enums.ButtonArrangement
import com.beltetro.shared.routes.HouseHoldFormScreenRoute
import com.beltetro.shared.routes.HouseHoldLandingScreenRoute
import com.beltetro.shared.routes.HouseHoldReactivationScreenRoute
import com.beltetro.shared.routes.HouseHoldShareQRDetailsScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getTextSize
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

@Composable
fun HouseHoldDetailsScreen(
    householdId: Int,
    navController: NavController,
    detailsStates: HouseholdDetailsState,
    onDetailsEvent: (HouseholdDetailsEvent) -> Unit,
    eventFlow: Flow<BaseUIEvent>
) {
    val context = LocalContext.current
    // Remembered so the entry point lookup runs once per composition rather than on every
    // recomposition. The QR helper comes from the application graph, not from detailsStates.
    val entryPoint = remember {
        EntryPointAccessors.fromApplication(
            context,
            AppEntryPoint::class.java
        )
    }
    // Read from the remembered entry point on every recomposition, so the helper instance depends
    // on how AppEntryPoint provides it, not on this screen.
    val qrCodeHelper = entryPoint.qrCodeHelper()
    // Controls the cancel dialog below. Only the cancel button sets it to true and only the
    // dialog's onCancel sets it back to false.
    var isCancelDialogShow by remember { mutableStateOf(false) }

    // Remembered so the same host survives recomposition. It is handed to ServiceContainer, which
    // is where the Error branch below shows its messages.
    val snackBarState = remember { SnackbarHostState() }
    // Keyed on Unit, so this runs once when the screen enters composition. RequestHouseHoldDetails
    // is sent before OnInit, in that order.
    LaunchedEffect(Unit) {
        onDetailsEvent(HouseholdDetailsEvent.RequestHouseHoldDetails(householdId))
        onDetailsEvent(HouseholdDetailsEvent.OnInit)
    }
    LaunchedEffect(eventFlow) {
        // With collectLatest, a new event cancels the handling of the previous one, so a snackbar
        // still suspended in showSnackbar is dropped when the next event arrives.
        eventFlow.collectLatest { event ->
            when (event) {
                BaseUIEvent.Success -> {
                    // popUpTo with inclusive removes the existing landing entry and everything
                    // above it, this screen included, before a fresh landing entry is pushed.
                    navController.navigate(HouseHoldLandingScreenRoute) {
                        popUpTo(HouseHoldLandingScreenRoute::class) {
                            inclusive = true
                        }
                    }
                }

                is BaseUIEvent.Error -> {
                    // An Error with a null message shows nothing.
                    event.message?.let { snackBarState.showSnackbar(message = it) }
                }
            }
        }
    }
    // Stays null until generation finishes, so the QR section below is hidden until then.
    var qrCodeBitmap by remember { mutableStateOf<Bitmap?>(null) }
    // Keyed on the details object, so the QR code is rebuilt whenever the loaded details change.
    // If the details become null again, the previous bitmap is kept.
    LaunchedEffect(detailsStates.householdDetails) {
        if (detailsStates.householdDetails != null) {
            // The qrDetails payload and the fixed argument 500 are passed to the helper, and its
            // result replaces the remembered bitmap.
            qrCodeBitmap =
                qrCodeHelper.generate(detailsStates.householdDetails.qrDetails, 500)
        }
    }

    // With enabled set to false this handler does not intercept system back, so the back gesture
    // goes to the default dispatcher and not to handleBack.
    BackHandler(enabled = false, onBack = { handleBack(navController = navController) })

    val navigationCallback: () -> Unit = {
        handleBack(navController = navController)
    }


    // The title and subtitle come from userDetails, not householdDetails, and fall back to empty
    // strings while userDetails is null. The subtitle is formatted as "unit, building".
    ServiceContainer(
        title = detailsStates.userDetails?.property.orEmpty(),
        subtitle = detailsStates.userDetails?.let { "${it.unit}, ${it.building}" }.orEmpty(),
        onBackPress = navigationCallback,
        actions = {
            if (detailsStates.householdDetails != null && (detailsStates.householdDetails.status == HouseholdStatus.ACTIVE || detailsStates.householdDetails.status == HouseholdStatus.PENDING_REACTIVATION || detailsStates.householdDetails.status == HouseholdStatus.PENDING_REMOVAL || detailsStates.householdDetails.status == HouseholdStatus.PENDING_UPDATE || detailsStates.householdDetails.status == HouseholdStatus.PENDING)) {
                // Shown only for ACTIVE and the four pending statuses. INACTIVE or any other
                // status hides the edit button. isActiveStatus is true only for ACTIVE, so a
                // pending record opens the form with false.
                IconButton(
                    onClick = {
                        navController.navigate(
                            HouseHoldFormScreenRoute(
                                isFormUpdate = true,
                                isActiveStatus = detailsStates.householdDetails.status == HouseholdStatus.ACTIVE,
                            )
                        )
                    },
                    content = ComposableSingletonsHouseHoldDetailsScreenKt.lambda1
                )
            }
        },
        snackBarHostState = snackBarState,
        navController = navController
    ) {
        // Nothing in the body, the cancel dialog included, is composed until householdDetails is
        // loaded.
        detailsStates.householdDetails?.let { householdDetails ->
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // User Profile Header
                Column(
                    verticalArrangement = Arrangement.spacedBy(SpacerSize.EXTRA_SMALL),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The image is loaded from imageUrl with a crossfade, and tapping it does
                    // nothing.
                    CircularImage(
                        request = ImageRequest.Builder(LocalContext.current)
                            .data(householdDetails.imageUrl)
                            .crossfade(true)
                            .build(),
                        size = 150.dp,
                        onClick = {}
                    )
                    Text(
                        text = householdDetails.name, style = TextStyle(
                            color = AppColors.deepSeaBlue,
                            fontSize = getTextSize(TextSize.HEADLINE5),
                            fontWeight = FontWeight.Bold,
                            fontFamily = avenirFontFamily,
                        )
                    )
                    Text(
                        text = "${householdDetails.unit}, ${householdDetails.building}", style = TextStyle(
                            color = AppColors.deepSeaBlue,
                            fontSize = (getTextSize(TextSize.SUBTITLE1)),
                            fontWeight = FontWeight.Medium,
                            fontFamily = avenirFontFamily,
                        )
                    )
                    // The resident type is shown as its raw apiValue.
                    Text(
                        text = "${householdDetails.residentType.apiValue}", style = TextStyle(
                            color = AppColors.electricBlue,
                            fontSize = (getTextSize(TextSize.SUBTITLE1)),
                            fontWeight = FontWeight.Bold,
                            fontFamily = avenirFontFamily,
                        )
                    )
                }

                Column(
                    verticalArrangement = Arrangement.spacedBy(SpacerSize.EXTRA_SMALL),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // This is the same set of four pending statuses checked for the edit action
                    // and for the cancel button further down.
                    val isUnitPendingRequest =
                        householdDetails.status == HouseholdStatus.PENDING_REACTIVATION || householdDetails.status == HouseholdStatus.PENDING_REMOVAL || householdDetails.status == HouseholdStatus.PENDING_UPDATE || householdDetails.status == HouseholdStatus.PENDING


                    // Active and pending records share the QR section. Pending ones dim the image
                    // and caption to 0.1 alpha and disable sharing. INACTIVE gets the reactivation
                    // button instead, and any other status leaves this column empty.
                    if (isUnitPendingRequest || householdDetails.status == HouseholdStatus.ACTIVE) {
                        qrCodeBitmap?.let {
                            Image(
                                bitmap = it.asImageBitmap(),
                                contentDescription = "QR Code",
                                modifier = if (isUnitPendingRequest) Modifier.alpha(0.1f) else Modifier,
                            )
                            HorizontalTextButton(
                                onClick = {
                                    navController.navigate(HouseHoldShareQRDetailsScreenRoute)
                                },
                                text = "Share QR code".uppercase(),
                                enabled = !isUnitPendingRequest,
                                icon = Icons.Default.Share,
                                arrangement = ButtonArrangement.CENTER
                            )
                            Text(
                                text = "QR code will be used for Resident Verification", modifier = if (isUnitPendingRequest) Modifier.alpha(0.1f) else Modifier, style = TextStyle(
                                    color = AppColors.deepSeaBlue,
                                    fontSize = getTextSize(TextSize.SUBTITLE2),
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = avenirFontFamily,
                                )
                            )
                        }
                    } else if (householdDetails.status == HouseholdStatus.INACTIVE) {
                        VerticalSpacer(height = SpacerSize.MEDIUM)
                        // The text is already uppercase, so uppercase() leaves it unchanged.
                        PrimaryButton(
                            text = "REQUEST REACTIVATION?".uppercase(),
                            modifier = Modifier.fillMaxWidth(),
                            onClick = {
                                navController.navigate(HouseHoldReactivationScreenRoute)
                            },
                        )
                        VerticalSpacer(height = SpacerSize.SMALL)
                        Text(
                            text = "Reactivating needs to enter new contract", style = TextStyle(
                                color = AppColors.deepSeaBlue,
                                fontSize = getTextSize(TextSize.SUBTITLE2),
                                fontWeight = FontWeight.Medium,
                                fontFamily = avenirFontFamily,
                            )
                        )
                    }
                }
                VerticalSpacer(height = SpacerSize.MEDIUM)
                Column(
                    verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The status row is always shown, using the enum's apiValue.
                    HouseHoldDetailsItem("STATUS", householdDetails.status.apiValue)

                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1f.dp,
                        color = AppColors.lavenderBlue
                    )
                    // When leasingContract is null, both the contract row and its divider are
                    // omitted.
                    householdDetails.leasingContract?.let {
                        // Any resident type whose apiValue contains "Tenant" is labelled "TENANT
                        // CONTRACT". Any other value is used as it is, so for example "Owner"
                        // gives "OWNER CONTRACT".
                        val typeTitle =
                            if (!householdDetails.residentType.apiValue.contains("Tenant")) {
                                householdDetails.residentType.apiValue
                            } else {
                                "Tenant"
                            }
                        HouseHoldDetailsItem(typeTitle.uppercase() + " CONTRACT", it)
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 1f.dp,
                            color = AppColors.lavenderBlue
                        )
                    }
                    // Empty email and mobile values skip both the row and its divider, whereas
                    // gender and birth date are always shown even when empty.
                    if (householdDetails.emailAddress.isNotEmpty()) {
                        HouseHoldDetailsItem("EMAIL", householdDetails.emailAddress)
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 1f.dp,
                            color = AppColors.lavenderBlue
                        )
                    }
                    if (householdDetails.mobileNumber.isNotEmpty()) {
                        HouseHoldDetailsItem("MOBILE NUMBER", householdDetails.mobileNumber)
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 1f.dp,
                            color = AppColors.lavenderBlue
                        )
                    }
                    HouseHoldDetailsItem("GENDER", householdDetails.gender)

                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1f.dp,
                        color = AppColors.lavenderBlue
                    )

                    HouseHoldDetailsItem("BIRTH DATE", householdDetails.birthDate)

                }
                VerticalSpacer(height = SpacerSize.MEDIUM)
                // This is offered for the four pending statuses only. The button just raises the
                // dialog flag, and the actual request is sent from the dialog.
                if (householdDetails.status == HouseholdStatus.PENDING_UPDATE || householdDetails.status == HouseholdStatus.PENDING_REMOVAL || householdDetails.status == HouseholdStatus.PENDING_REACTIVATION || householdDetails.status == HouseholdStatus.PENDING) {
                    HorizontalOutlinedButton(
                        text = "CANCEL ADDING ACCOUNT?",
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { isCancelDialogShow = true },
                        enabled = true,
                        icon = Icons.Default.Add,
                        colors = defaultButtonColors(
                            containerColor = Color.White,
                            contentColor = AppColors.electricBlue,
                            disabledContainerColor = ButtonDefaults.buttonColors().disabledContainerColor,
                            disabledContentColor = ButtonDefaults.buttonColors().disabledContentColor,
                            borderColor = AppColors.electricBlue
                        ),
                        arrangement = ButtonArrangement.CENTER
                    )
                }
            }

            // The dialog fades in over 300 ms and out over 100 ms. It sits outside the scrolling
            // column, so it is not scrolled with the content.
            AnimatedVisibility(
                visible = isCancelDialogShow,
                enter = fadeIn(
                    tween(300)
                ),
                exit = fadeOut(
                    tween(100)
                ),
            ) {
                // onProceed only sends RequestCancelAdding and leaves the flag unchanged. Leaving
                // this screen afterwards comes from the Success branch of the event collector.
                CancelDialog(title = "Cancel Adding Account?",
                    description = "Do you want to cancel adding this member, on your household?",
                    onCancel = {
                        isCancelDialogShow = false
                    },
                    onProceed = {
                        onDetailsEvent(HouseholdDetailsEvent.RequestCancelAdding)
                    }
                )
            }
        }
    }
}

/**
 * navigateUp pops this destination and returns to the previous entry on the NavController's back
 * stack. It is shared by the container's back press and the BackHandler.
 */
private fun handleBack(navController: NavController) {
    navController.navigateUp()
}

/**
 * Draws a bold caption-sized label in cloudKissed above a bold body-sized value. The color
 * parameter affects only the value text.
 */
@Composable
fun HouseHoldDetailsItem(
    titleText: String, bodyText: String, color: Color = AppColors.deepSeaBlue
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = titleText, style = TextStyle(
                color = AppColors.cloudKissed,
                fontSize = (getTextSize(TextSize.CAPTION)),
                fontWeight = FontWeight.Bold,
                fontFamily = avenirFontFamily,
            )
        )
        Text(
            text = bodyText, style = TextStyle(
                color = color,
                fontSize = (getTextSize(TextSize.BODY1)),
                fontWeight = FontWeight.Bold,
                fontFamily = avenirFontFamily,
            )
        )
    }
}
