/*
 * Renders a form for adding one attachment item to a gate pass. While the attachment state is
 * loading it shows shimmer placeholders; otherwise it shows text fields, an image picker and a
 * submit button. The screen keeps no state of its own: it redraws from GatePassState and sends
 * every edit and the submit to onAction as a GatePassAction. The root composable connects this to
 * GatePassViewModel, collects its state and reacts to its one-off events, turning errors into
 * snackbar messages and success into navigating back.
 */
package com.beltetro.features.gatepass.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.beltetro.R
import com.beltetro.components.button.PrimaryButton
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.shimmer.ShimmerBox
import com.beltetro.components.shimmer.ShimmerInput
import com.beltetro.components.shimmer.ShimmerTextSubTitle
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.components.textfield.PlainTextField
import com.beltetro.components.textfield.HorizontalAttachmentField
import com.beltetro.core.ui.ObserveAsEvents
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.getCornerRadius
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Both the system back gesture and the toolbar back button call this, so they act the same way. It
 * sends the back navigation first and then resets the attachment state.
 */
private fun handleBack(
    onNavigationAction: (GatePassNavigationAction) -> Unit,
    onAction: (GatePassAction) -> Unit
) {
    onNavigationAction(GatePassNavigationAction.OnBack)
    onAction(GatePassAction.OnResetAttachmentState)
}

@Composable
fun GatePassAttachmentFormScreen(
    state: GatePassState,
    snackbarHostState: SnackbarHostState = remember {
        SnackbarHostState()
    },
    onAction: (GatePassAction) -> Unit,
    onNavigationAction: (GatePassNavigationAction) -> Unit
) {
    // Catches system back while this screen is in composition. Without it, system back would skip
    // the attachment-state reset that handleBack performs.
    BackHandler(onBack = {
        handleBack(onNavigationAction, onAction)
    })
    ServiceContainer(
        title = "Gate Pass Form",
        onBackPress = {
            handleBack(onNavigationAction, onAction)
        },
        snackBarHostState = snackbarHostState,
    ) {
        // Vertical scrolling keeps the lower fields and the button reachable on short screens.
        // spacedBy puts a SMALL gap between every child, including each shimmer group.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL),
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer(height = SpacerSize.MEDIUM)
            // The loading branch follows the real layout: three label-and-input pairs for name,
            // quantity and remarks, then an attachment label with two image tiles, then a
            // full-width block where the button will be.
            if (state.gatePassAttachmentState.isLoading) {
                repeat(3) {
                    Column {
                        ShimmerTextSubTitle(
                            modifier = Modifier
                                .fillMaxWidth(.4f)
                        )
                        VerticalSpacer(SpacerSize.SMALL)
                        ShimmerInput(
                            modifier = Modifier
                                .fillMaxWidth(1f)
                        )
                    }
                }
                Column {
                    ShimmerTextSubTitle(
                        modifier = Modifier
                            .fillMaxWidth(.3f)
                    )
                    VerticalSpacer(SpacerSize.SMALL)
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(SpacerSize.SMALL)
                    ) {
                        // Each tile has weight 0.5, so the two tiles share the row width equally
                        // after the SMALL gap between them.
                        ShimmerBox(
                            modifier = Modifier
                                .height(150.dp)
                                .clip(
                                    RoundedCornerShape(
                                        getCornerRadius(
                                            CornerRadiusSize.LARGE
                                        )
                                    )
                                )
                                .weight(0.5f)
                        )
                        ShimmerBox(
                            modifier = Modifier
                                .height(150.dp)
                                .clip(
                                    RoundedCornerShape(
                                        getCornerRadius(
                                            CornerRadiusSize.LARGE
                                        )
                                    )
                                )
                                .weight(0.5f)
                        )
                    }
                }
                VerticalSpacer(SpacerSize.SMALL)
                ShimmerInput(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                )
            } else {
                // A null field value is shown as an empty string because the text field needs a
                // non-null String. The error text is resolved on every recomposition, and hasError
                // decides whether it is shown.
                PlainTextField(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.gatepass_item_name_label),
                    value = state.gatePassAttachmentState.name.value ?: "",
                    onValueChange = {
                        onAction(GatePassAction.OnChangeAttachmentName(it))
                    },
                    errorMessage = state.gatePassAttachmentState.name.errorMessage.asString(),
                    isError = state.gatePassAttachmentState.name.hasError,
                    isRequired = true,
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Next
                    )
                )
                // KeyboardType.Number only changes the soft keyboard layout. Input still arrives
                // as a String, so any numeric check has to happen wherever
                // OnChangeAttachmentQuantity is handled.
                PlainTextField(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.gatepass_quantity_label),
                    value = state.gatePassAttachmentState.quantity.value ?: "",
                    onValueChange = {
                        onAction(GatePassAction.OnChangeAttachmentQuantity(it))
                    },
                    errorMessage = state.gatePassAttachmentState.quantity.errorMessage.asString(),
                    isError = state.gatePassAttachmentState.quantity.hasError,
                    isRequired = true,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    )
                )

                // Remarks is marked as not required, but it still shows an error if the state
                // carries one for this field.
                PlainTextField(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.gatepass_remarks_label),
                    value = state.gatePassAttachmentState.remarks.value ?: "",
                    onValueChange = {
                        onAction(GatePassAction.OnChangeAttachmentRemarks(it))
                    },
                    errorMessage = state.gatePassAttachmentState.remarks.errorMessage.asString(),
                    isError = state.gatePassAttachmentState.remarks.hasError,
                    isRequired = false,
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Next
                    )
                )
                // The picker gets no current URI from state; it only sends each chosen URI upward
                // through OnChangeAttachmentImageUri.
                HorizontalAttachmentField(
                    label = stringResource(R.string.gatepass_add_attachment_label),
                    onChangeUri = {
                        onAction(GatePassAction.OnChangeAttachmentImageUri(it))
                    }
                )
                VerticalSpacer(SpacerSize.SMALL)
                // Locale.ROOT keeps the uppercased label the same on every device locale; for
                // example, a Turkish locale would otherwise turn "i" into a dotted capital. The
                // button is enabled only while isEnableToProceed is true.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth(1f),
                    text = stringResource(R.string.gatepass_add_attachement_button_label)
                        .uppercase(Locale.ROOT),
                    onClick = {
                        onAction(GatePassAction.OnAddAttachment)
                    },
                    enabled = state.gatePassAttachmentState.isEnableToProceed
                )
            }
        }
    }
}

@Composable
fun GatePassAttachmentFormScreenRoot(
    model: GatePassViewModel = hiltViewModel(),
    onNavigationAction:(GatePassNavigationAction) -> Unit
) {
    // The state is collected only while the lifecycle is at least STARTED, so the screen stops
    // listening when it is in the background.
    val state by model.getGatePassState().collectAsStateWithLifecycle()
    val coroutine = rememberCoroutineScope()
    val context = LocalContext.current
    val snackbarHostState = remember {
        SnackbarHostState()
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Handles one-off events from the view model. Both branches hide the keyboard first. On
    // Success the screen navigates back directly and does not send OnResetAttachmentState, unlike
    // handleBack.
    ObserveAsEvents(
        flow = model.getGatePassEvent()
    ) {
        when (it) {
            is GatePassEvent.Error -> {
                keyboardController?.hide()
                // showSnackbar suspends until the message is dismissed, so it runs in the
                // composition-bound scope. That scope is cancelled when this screen leaves
                // composition.
                coroutine.launch {
                    // The error is resolved to text with the current Android context from
                    // LocalContext.
                    val message =  it.error.asString(context)
                    snackbarHostState.showSnackbar(message)
                }
            }
            is GatePassEvent.Success -> {
                keyboardController?.hide()
                onNavigationAction.invoke(GatePassNavigationAction.OnBack)
            }
        }
    }
    // The view model's onAction is passed as a method reference, so every user action on the form
    // reaches the view model directly.
    GatePassAttachmentFormScreen(
        state = state,
        onAction = model::onAction,
        snackbarHostState = snackbarHostState,
        onNavigationAction = onNavigationAction
    )
}
