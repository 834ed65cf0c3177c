/*
 * Shows one gate pass as a read-only form. The root composable asks the view model for the pass's
 * details once, collects its state in a lifecycle-aware way and turns error events into snackbar
 * messages. The stateless screen then draws either shimmer placeholders or disabled fields filled
 * from state.gatePassDetailsState.details, depending on the loading flag. Both the system back
 * gesture and the toolbar back arrow go through handleBack, so leaving the screen always sends the
 * navigation action and the reset action together.
 */
package com.beltetro.features.gatepass.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.shimmer.ShimmerBox
import com.beltetro.components.shimmer.ShimmerInput
import com.beltetro.components.shimmer.ShimmerTextSubTitle
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.components.textfield.AccentMultiItemField
import com.beltetro.components.textfield.DatePickerField
import com.beltetro.components.textfield.PlainTextField
import com.beltetro.components.textfield.PlainTextFieldWithIcon
import com.beltetro.components.textfield.TextAreaField
import com.beltetro.components.textfield.DropdownField
import com.beltetro.core.ui.ObserveAsEvents
import com.beltetro.features.gatepass.presentation.components.GatePassAttachmentList
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.getCornerRadius
import kotlinx.coroutines.launch

/**
 * Shared by BackHandler and the container's onBackPress so the two exits behave the same. It sends
 * the back navigation first and then the details reset, both within one call.
 */
private fun handleBack(
    onNavigationAction: (GatePassNavigationAction) -> Unit,
    onAction: (GatePassAction) -> Unit
) {
    onNavigationAction(GatePassNavigationAction.OnBack)
    onAction(GatePassAction.OnResetGatePassDetails)
}

/**
 * Uses a default GatePassState and empty callbacks, so which branch it draws depends only on the
 * default value of gatePassDetailsState.isLoading. The snackbar host falls back to the screen's
 * own remembered default.
 */
@Composable
fun GatePassDetailsScreenPreview() {
    GatePassDetailsScreen(
        state = GatePassState(),
        onAction = { },
        onNavigationAction = { }
    )
}

/**
 * Wires the view model to the stateless screen. gatePassId is used only to build the initial
 * details request.
 */
@Composable
fun GatePassDetailsScreenRoot(
    gatePassId: Int,
    viewModel: GatePassViewModel = hiltViewModel(),
    onNavigationAction: (GatePassNavigationAction) -> Unit
) {
    // Captured here because event.error.asString needs a Context to resolve the message text
    // inside the launched coroutine.
    val context = LocalContext.current
    // showSnackbar suspends, so each error needs a coroutine. This scope is cancelled when the
    // root leaves composition, which also drops any snackbar still pending.
    val scope = rememberCoroutineScope()
    val gatePassState by viewModel.getGatePassState().collectAsStateWithLifecycle()
    // The same instance is handed to the screen, so messages started here appear in the
    // ServiceContainer's snackbar host.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, so the request is sent once each time the root enters composition. A new
    // gatePassId passed while it stays composed does not send another request.
    LaunchedEffect(Unit) {
        viewModel.onAction(GatePassAction.OnRequestGatePassDetails(gatePassId))
    }

    // Only Error events have a visible effect; every other GatePassEvent falls into the empty else
    // branch.
    ObserveAsEvents(viewModel.getGatePassEvent()) { event ->
        when (event) {
            is GatePassEvent.Error -> scope.launch {
                // A new coroutine is launched per error. showSnackbar displays one message at a
                // time, so errors that arrive close together are shown in turn rather than
                // replacing each other.
                snackbarHostState.showSnackbar(
                    message = event.error.asString(context)
                )
            }

            else -> {}
        }
    }

    // viewModel::onAction is passed straight through, so every action the screen raises, including
    // the reset from handleBack, reaches the view model unchanged.
    GatePassDetailsScreen(
        state = gatePassState,
        onAction = viewModel::onAction,
        onNavigationAction = onNavigationAction,
        snackbarHostState = snackbarHostState
    )
}

/**
 * Holds no state of its own apart from the default snackbar host, so the same layout can be driven
 * by the root or by a fixed state.
 */
@Composable
fun GatePassDetailsScreen(
    state: GatePassState,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    onAction: (GatePassAction) -> Unit,
    onNavigationAction: (GatePassNavigationAction) -> Unit
) {
    // Handle back button press
    BackHandler {
        // Intercepts the system back press so the reset action is sent along with navigation,
        // instead of the default pop.
        handleBack(onNavigationAction, onAction)
    }
    // isScrollable is false because the Column below applies its own verticalScroll.
    ServiceContainer(
        title = "Gate Pass Details",
        onBackPress = { handleBack(onNavigationAction, onAction) },
        snackBarHostState = snackbarHostState,
        isScrollable = false,
        content = {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL),
            ) {
                // Chooses between placeholders and real fields. The details are only read in the
                // else branch, so nothing from them is shown while loading.
                if (state.gatePassDetailsState.isLoading) {
                    // Shimmer loading state
                    repeat(4) {
                        // Four label-plus-input skeletons, one per row. The label is 40% wide and
                        // the input is full width. Wrapping each pair in a Column keeps the gap
                        // inside it to the single VerticalSpacer.
                        Column {
                            ShimmerTextSubTitle(
                                modifier = Modifier.fillMaxWidth(0.4f)
                            )
                            VerticalSpacer(SpacerSize.SMALL)
                            ShimmerInput(
                                modifier = Modifier.fillMaxWidth(1.0f)
                            )
                        }
                    }
                    // These items are not wrapped in a Column, so each of the three title, spacer
                    // and box triples become direct children of the outer Column. Its spacedBy
                    // adds SMALL on both sides of the spacer, so title to box is SMALL three times
                    // over. The outer Column holds 4 + 3×3 = 13 children in total.
                    repeat(3) {
                        ShimmerTextSubTitle(
                            modifier = Modifier.fillMaxWidth(0.3f)
                        )
                        VerticalSpacer(SpacerSize.SMALL)
                        // A fixed 100 dp box with large rounded corners stands in for each
                        // multi-line section.
                        ShimmerBox(
                            modifier = Modifier
                                .height(100.dp)
                                .clip(
                                    RoundedCornerShape(
                                        getCornerRadius(
                                            CornerRadiusSize.LARGE
                                        )
                                    )
                                )
                                .fillMaxWidth(1.0f)
                        )
                    }
                } else {
                    // readOnly with an empty onValueChange shows the name without letting edits
                    // change state.
                    PlainTextField(
                        modifier = Modifier.fillMaxWidth(1.0f),
                        label = "Name",
                        value = state.gatePassDetailsState.details.name,
                        readOnly = true,
                        onValueChange = {},
                        isRequired = false
                    )
                    // Empty options and enabled = false make each dropdown show only the stored
                    // code as text, with nothing to pick.
                    DropdownField(
                        modifier = Modifier.fillMaxWidth(1.0f),
                        label = "Building",
                        placeholder = "",
                        options = emptyList(),
                        value = state.gatePassDetailsState.details.buildingCode,
                        enabled = false,
                        onValueChange = {},
                        isRequired = false
                    )
                    DropdownField(
                        modifier = Modifier.fillMaxWidth(1.0f),
                        label = "Unit",
                        placeholder = "",
                        options = emptyList(),
                        value = state.gatePassDetailsState.details.unitCode,
                        enabled = false,
                        onValueChange = {},
                        isRequired = false
                    )
                    // The type's apiValue is shown as is. A null type shows as an empty field.
                    DropdownField(
                        modifier = Modifier.fillMaxWidth(1.0f),
                        label = "Type",
                        placeholder = "",
                        options = emptyList(),
                        value = state.gatePassDetailsState.details.type?.apiValue ?: "",
                        enabled = false,
                        onValueChange = {},
                        isRequired = false
                    )
                    // Start and end dates are nullable and fall back to an empty string, so an
                    // unset date shows a blank field rather than failing.
                    DatePickerField(
                        modifier = Modifier.fillMaxWidth(1.0f),
                        label = "Start Date",
                        placeholder = "",
                        value = state.gatePassDetailsState.details.startDate ?: "",
                        onValueChange = {},
                        readOnly = true,
                        isRequired = false
                    )
                    DatePickerField(
                        modifier = Modifier.fillMaxWidth(1.0f),
                        label = "End Date",
                        placeholder = "",
                        value = state.gatePassDetailsState.details.endDate ?: "",
                        onValueChange = {},
                        readOnly = true,
                        isRequired = false
                    )
                    // The contact fields are disabled rather than readOnly, so they are drawn in
                    // the disabled style. Their icons have null content descriptions because the
                    // label already names the field.
                    PlainTextFieldWithIcon(
                        modifier = Modifier
                            .fillMaxWidth(1.0f),
                        label = "Mobile Number",
                        placeholder = "",
                        enabled = false,
                        value = state.gatePassDetailsState.details.mobileNumber ?: "",
                        onValueChange = {},
                        leadingIcon = {
                            Icon(
                                imageVector = Icons.Filled.Phone,
                                contentDescription = null
                            )
                        }
                    )
                    PlainTextFieldWithIcon(
                        modifier = Modifier
                            .fillMaxWidth(1.0f),
                        label = "Email Address",
                        placeholder = "",
                        enabled = false,
                        value = state.gatePassDetailsState.details.emailAddress ?: "",
                        onValueChange = {},
                        leadingIcon = {
                            Icon(
                                imageVector = Icons.Filled.Email,
                                contentDescription = null
                            )
                        }
                    )
                    // The purpose text falls back to empty when null and is readOnly like the name
                    // field.
                    TextAreaField(
                        value = state.gatePassDetailsState.details.purpose ?: "",
                        onValueChange = {},
                        modifier = Modifier.fillMaxWidth(1.0f),
                        label = "Purpose",
                        placeholder = "",
                        readOnly = true
                    )
                    // The attachments are view-only here, so the add button is hidden and the delete
                    // action is a no-op.
                    AccentMultiItemField(
                        modifier = Modifier.fillMaxWidth(1.0f),
                        label = "Attachment",
                        showButton = false,
                        onClick = {},
                        isRequired = false,
                        content = {
                            GatePassAttachmentList(
                                items = state.gatePassDetailsState.details.attachment,
                                onRemove = {},
                                enabled = false
                            )
                        }
                    )
                }
            }
        }
    )
}
