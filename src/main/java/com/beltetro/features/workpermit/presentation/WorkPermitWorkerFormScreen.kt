/*
 * Shows a scrollable form for adding a worker to a work permit. Every field reads its value, error
 * flag and message from state.workPermitFormWorkerState, and every edit goes out as a
 * WorkPermitAction through onAction, so the screen keeps no form data of its own. The root
 * composable ties the screen to the Hilt view model: it collects the state and handles one-off
 * events. On Error it shows a snackbar, and on Success it navigates back. Both back paths send
 * OnResetWorkerState before OnBack.
 */
package com.beltetro.features.workpermit.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.beltetro.R
import com.beltetro.components.button.PrimaryButton
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.components.textfield.HorizontalAttachmentField
import com.beltetro.components.textfield.PlainTextField
import com.beltetro.core.ui.ObserveAsEvents
import com.beltetro.core.ui.UiText
import com.beltetro.shared.models.FieldState
import com.beltetro.ui.theme.SpacerSize

import kotlinx.coroutines.launch

/**
 * Renders the stateless screen with sample data. It needs no view model.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun WorkPermitWorkerFormRootPreview() {
  // Only firstName is set; every other field keeps the defaults of WorkPermitFormWorkerUiState.
  // The no-op lambdas mean typing and navigation do nothing in the preview.
  WorkPermitWorkerFormScreen(
    state =
      WorkPermitState(
        workPermitFormWorkerState =
          WorkPermitFormWorkerUiState(
            firstName =
              FieldState(
                value = "Sample",
                hasError = false,
                errorMessage = UiText.DynamicString("Error!"),
              )
          )
      ),
    onAction = {},
    onNavigationAction = {},
  )
}

/**
 * Stateless form. snackbarHostState falls back to a locally remembered host; the root passes its
 * own so that snackbars raised by events appear in this container.
 */
@Composable
fun WorkPermitWorkerFormScreen(
  state: WorkPermitState,
  snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
  onAction: (WorkPermitAction) -> Unit,
  onNavigationAction: (WorkPermitNavigationAction) -> Unit,
) {
  val focusManager = LocalFocusManager.current
  val scrollState = rememberScrollState()
  // animateScrollTo is a suspend call, so the keyboard Next callback needs this scope to run the
  // scroll.
  val scope = rememberCoroutineScope()
  // Field name to y position in pixels, in root coordinates except "middleName", which is stored
  // in the scrolled column's content so it can be used as a scroll offset. Remembered across
  // recompositions and overwritten on every layout pass. Only "middleName" is read, by the first
  // name field's Next action.
  val targetPositions = remember { mutableStateMapOf<String, Float>() }

  // Sends the reset and then the navigation, in the same order as the toolbar's onBackPress. The
  // system back gesture and the toolbar arrow therefore leave the worker form in the same way.
  BackHandler {
    onAction(WorkPermitAction.OnResetWorkerState)
    onNavigationAction(WorkPermitNavigationAction.OnBack)
  }

  ServiceContainer(
    title = stringResource(R.string.work_permit_add_worker_title),
    snackBarHostState = snackbarHostState,
    onBackPress = {
      onAction(WorkPermitAction.OnResetWorkerState)
      onNavigationAction(WorkPermitNavigationAction.OnBack)
    },
  ) {

    // region Main Layout for the form
    Column(
      modifier = Modifier.verticalScroll(scrollState),
      verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL),
      horizontalAlignment = Alignment.Start,
    ) {
      VerticalSpacer(SpacerSize.SMALL)
      // First field. Its Next action is the only one here that scrolls before it moves focus.
      PlainTextField(
        modifier =
          Modifier.fillMaxWidth().onGloballyPositioned {
            val offsetInRoot = it.positionInRoot()
            targetPositions["firstname"] = offsetInRoot.y
          },
        label = stringResource(R.string.work_permit_first_name_label),
        value = state.workPermitFormWorkerState.firstName.value.orEmpty(),
        onValueChange = { onAction(WorkPermitAction.OnChangeWorkerFirstName(it)) },
        singleLine = true,
        errorMessage = state.workPermitFormWorkerState.firstName.errorMessage.asString(),
        isError = state.workPermitFormWorkerState.firstName.hasError,
        keyboardOptions =
          KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = ImeAction.Next,
          ),
        keyboardActions =
          KeyboardActions(
            onNext = {
              // Scroll the middle name field into view before moving focus to it
              scope.launch {
                // If the middle name field has not been laid out yet, there is no entry and the
                // form scrolls to 0, which is the top. toInt truncates, so 245.7f becomes 245.
                val offset = targetPositions["middleName"]?.toInt() ?: 0
                // Suspends until the animation ends, so the focus move below runs only after the
                // scroll. ScrollState keeps the target within 0..maxValue.
                scrollState.animateScrollTo(offset)
                // Moves to the nearest focusable below. This relies on the middle name field being
                // placed directly under this one.
                focusManager.moveFocus(FocusDirection.Down)
              }
            }
          ),
      )
      // There are no keyboardActions here, so whatever Next does for this field is left to
      // PlainTextField.
      PlainTextField(
        modifier =
          Modifier.fillMaxWidth().onGloballyPositioned {
            // The modifier sits on the input box inside DefaultTextField's column, so that
            // column's position in this form is the scroll offset.
            targetPositions["middleName"] = it.parentLayoutCoordinates?.positionInParent()?.y ?: 0f
          },
        label = stringResource(R.string.work_permit_middle_name_label),
        value = state.workPermitFormWorkerState.middleName.value.orEmpty(),
        onValueChange = { onAction(WorkPermitAction.OnChangeWorkerMiddleName(it)) },
        singleLine = false,
        errorMessage = state.workPermitFormWorkerState.middleName.errorMessage.asString(),
        isError = state.workPermitFormWorkerState.middleName.hasError,
        keyboardOptions =
          KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = ImeAction.Next,
          ),
      )
      // Its root y already includes the current scroll and the container's offset, so it changes
      // as the column scrolls. This is unlike the middleName entry.
      PlainTextField(
        modifier = Modifier.fillMaxWidth().onGloballyPositioned {
          val offsetInRoot = it.positionInRoot()
          targetPositions["lastName"] = offsetInRoot.y
        },
        label = stringResource(R.string.work_permit_last_name_label),
        value = state.workPermitFormWorkerState.lastName.value.orEmpty(),
        onValueChange = { onAction(WorkPermitAction.OnChangeWorkerLastName(it)) },
        singleLine = true,
        errorMessage = state.workPermitFormWorkerState.lastName.errorMessage.asString(),
        isError = state.workPermitFormWorkerState.lastName.hasError,
        keyboardOptions =
          KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = ImeAction.Next,
          ),
      )

      // Opens a phone-number keyboard. Its errors come only from the state, as with the other
      // fields.
      PlainTextField(
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.work_permit_mobile_number_label),
        placeholder = stringResource(R.string.work_permit_mobile_number_hint),
        value = state.workPermitFormWorkerState.mobileNumber.value.orEmpty(),
        onValueChange = { onAction(WorkPermitAction.OnChangeWorkerMobileNumber(it)) },
        singleLine = false,
        errorMessage = state.workPermitFormWorkerState.mobileNumber.errorMessage.asString(),
        isError = state.workPermitFormWorkerState.mobileNumber.hasError,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
      )

      // This is the last text field, so it uses Done instead of Next. It passes no keyboardActions
      // of its own.
      PlainTextField(
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.work_permit_email_address_label),
        placeholder = stringResource(R.string.work_permit_email_address_hint),
        value = state.workPermitFormWorkerState.emailAddress.value.orEmpty(),
        onValueChange = { onAction(WorkPermitAction.OnChangeWorkerEmailAddress(it)) },
        singleLine = false,
        errorMessage = state.workPermitFormWorkerState.emailAddress.errorMessage.asString(),
        isError = state.workPermitFormWorkerState.emailAddress.hasError,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
      )


      // No current image from state is passed in here. The field only reports a picked uri through
      // OnChangeWorkerImageUri.
      HorizontalAttachmentField(
        label = stringResource(R.string.work_permit_worker_id_label),
        onChangeUri = { uri ->
          onAction(WorkPermitAction.OnChangeWorkerImageUri(uri))
        },
      )

      VerticalSpacer(SpacerSize.SMALL)
      // Both flags come from the worker state. The button cannot be pressed until the state says
      // the form may proceed.
      val isLoading = state.workPermitFormWorkerState.isLoading
      val enableToProceed = state.workPermitFormWorkerState.isEnableToProceed
      // The label is the literal "Add" upper-cased to "ADD", not a string resource. The click
      // sends OnAddWorkerItem, and its outcome returns as a WorkPermitEvent that the root handles.
      PrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        text = "Add".uppercase(),
        onClick = { onAction(WorkPermitAction.OnAddWorkerItem) },
        enabled = enableToProceed,
        isLoading = isLoading,
      )
    }
    // endregion
  }
}

/**
 * Connects the form to WorkPermitViewModel: it reads state, forwards actions and reacts to events.
 */
@Composable
fun WorkPermitWorkerFormScreenRoot(
  workPermitViewModel: WorkPermitViewModel = hiltViewModel(),
  onNavigationAction: (WorkPermitNavigationAction) -> Unit,
) {

  // showSnackbar suspends until the snackbar is dismissed. It is launched in this scope so that
  // handling an Error event does not wait on it.
  val scope = rememberCoroutineScope()
  val context = LocalContext.current
  // Collection stops while the lifecycle is below STARTED, and the screen shows the last value it
  // received.
  val state by workPermitViewModel.workPermitState.collectAsStateWithLifecycle()
  val snackBarState = remember { SnackbarHostState() }
  val keyboardController = LocalSoftwareKeyboardController.current

  // Events are consumed once each. Unlike state, they are not replayed when the screen recomposes.
  ObserveAsEvents(workPermitViewModel.workPermitEvent) { event ->
    when (event) {
      is WorkPermitEvent.Error -> {
        // The keyboard is hidden in both branches before the snackbar or the navigation.
        keyboardController?.hide()
        scope.launch { snackBarState.showSnackbar(event.error.asString(context)) }
      }

      is WorkPermitEvent.Success -> {
        keyboardController?.hide()
        // Leaves with OnBack only. It does not send the OnResetWorkerState that both back paths
        // send first.
        onNavigationAction(WorkPermitNavigationAction.OnBack)
      }
    }
  }

  // The view model's onAction is passed as a function reference. Every field change and the Add
  // click therefore reach the view model directly.
  WorkPermitWorkerFormScreen(
    state = state,
    snackbarHostState = snackBarState,
    onAction = workPermitViewModel::onAction,
    onNavigationAction = onNavigationAction,
  )
}
