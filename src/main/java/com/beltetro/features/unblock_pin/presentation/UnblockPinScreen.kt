/*
 * Compose UI for unblocking a blocked account with a code sent by email. UnblockPinScreenRoot gets
 * the Hilt view model, collects its state with lifecycle awareness and watches its one-shot
 * events, then passes the state and model::onAction to the stateless UnblockPinScreen. The screen
 * asks for a code when it enters composition, reports PIN edits and resend taps as actions, and
 * sends any back press to login. Success leads home in two ways: a Success event navigates at
 * once, and state.isSuccess shows a dialog whose submit also navigates home. Errors hide the
 * keyboard and show a snackbar through the SnackbarHostState that both composables share.
 */
package com.beltetro.features.unblock_pin.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.beltetro.components.button.HorizontalElevatedButton
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.dialog.SuccessDialogV2
import com.beltetro.components.pin.AuthenticatorPin
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.core.ui.ObserveAsEvents
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getTextSize
import kotlinx.coroutines.launch

/**
 * The default snackBarState lets previews call the screen without a host, while Root passes its
 * own state so that its error snackbars appear in this container.
 */
@Composable
fun UnblockPinScreen(
    state: UnblockPinState,
    snackBarState: SnackbarHostState = remember { SnackbarHostState() },
    onAction: (UnblockPinAction) -> Unit,
    onNavigationAction: (UnblockPinNavigationAction) -> Unit,
) {
    // Keyed on Unit, the request runs once each time the screen enters composition and not on
    // recomposition, so PIN edits and timer updates never send a new code.
    LaunchedEffect(Unit) {
        onAction(UnblockPinAction.OnRequestPinCode)
    }

    // Both the system back button and the toolbar back call this, so each goes to login and never
    // to the previous screen.
    fun handleBack() {
        onNavigationAction(UnblockPinNavigationAction.onRedirectToLogin)
    }

    // Catches the system back press, which would otherwise be left to the default back handling.
    BackHandler {
        handleBack()
    }

    // Scrolling is handled by the inner Column; the container itself does not scroll.
    ServiceContainer(
        title = "Unblock PIN",
        onBackPress = {
            handleBack()
        },
        snackBarHostState = snackBarState,
        content = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL)
            ) {
                VerticalSpacer(SpacerSize.SMALL)

                Text(
                    text = "Your account is blocked. Please check your email for the code to unblock your account.",
                    modifier = Modifier.padding(horizontal = 8.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = AppColors.deepSeaBlue,
                        fontSize = getTextSize(TextSize.BODY1),
                        fontWeight = FontWeight(700),
                        fontFamily = avenirFontFamily
                    )
                )

                // The PIN field is seeded from state.pinCode and reports every edit as
                // OnChangePin, so the view model holds the value. The field's own back button is
                // hidden, and its back callback does nothing.
                VerticalSpacer(SpacerSize.SMALL)

                //put authenticator
                AuthenticatorPin(
                    showBack = false,
                    onChangePin = { onAction(UnblockPinAction.OnChangePin(it)) },
                    onBackPress = {},
                    initialValue = state.pinCode
                )

                VerticalSpacer(SpacerSize.SMALL)

                //resend code and timer
                val timerText = buildAnnotatedString {
                    // state.timeLeft is the only bold span. For example, a value of "0:45" reads
                    // "Please wait for 0:45 before you resend" with only "0:45" in bold.
                    append("Please wait for ")
                    pushStyle(
                        SpanStyle(
                            fontWeight = FontWeight.Bold,
                            fontFamily = avenirFontFamily
                        )
                    )
                    append(state.timeLeft)
                    // Closes the bold style; without pop the trailing text would also be bold.
                    pop()
                    append(" before you resend")
                }

                Text(
                    text = timerText,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = AppColors.rosewaterBlush,
                        fontSize = getTextSize(TextSize.BODY2),
                        fontWeight = FontWeight(400),
                        fontFamily = avenirFontFamily
                    )
                )

                // The button depends only on state: isResendEnabled controls whether it can be
                // tapped and isLoading shows progress. The screen itself does no timing.
                HorizontalElevatedButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = state.isResendEnabled,
                    isLoading = state.isLoading,
                    onClick = {
                        onAction(UnblockPinAction.OnClickResendCode)
                    },
                    text = "Resend Code".uppercase(),
                    containerColor = AppColors.turquoiseGlow,
                    contentColor = AppColors.white,
                    disabledContainerColor = AppColors.whisperingBreeze,
                    disabledContentColor = AppColors.white
                )
            }
        }
    )

    // Drawn after the container so it overlays it. It shows while isSuccess is true, and only its
    // submit leads home.
    if (state.isSuccess) {
        SuccessDialogV2(
            title = "Success Unblock Account",
            description = "",
            onSubmit = {
                onNavigationAction(UnblockPinNavigationAction.onRedirectToHome)
            },
        )
    }
}

/**
 * Fixed state and no-op callbacks; the snackbar host uses the default.
 */
@Preview
@Composable
fun UnblockPinScreenPreview() {
    UnblockPinScreen(
        state = UnblockPinState(pinCode = "1234", isSuccess = false),
        onAction = {},
        onNavigationAction = {},
    )
}

@Composable
fun UnblockPinScreenRoot(
    model: UnblockPinViewModel = hiltViewModel(),
    onNavigationAction: (UnblockPinNavigationAction) -> Unit,
) {
    // showSnackbar is a suspend function, so each error launches it in this composition-bound
    // scope, which is cancelled when Root leaves composition.
    val scope = rememberCoroutineScope()

    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val state by model.unblockPinState.collectAsStateWithLifecycle()
    val snackBarState = remember { SnackbarHostState() }
    val keyboard = LocalSoftwareKeyboardController.current

    // Each event is handled once. Success navigates home directly, without waiting for the
    // state-driven dialog.
    ObserveAsEvents(model.unblockPinEvent) { event ->
        when (event) {
            is UnblockPinEvent.Error -> {
                // The controller can be null, so the keyboard is hidden only when one is
                // available.
                keyboard?.hide()

                scope.launch {
                    snackBarState.showSnackbar(
                        message = event.error.asString(context),
                    )
                }
            }

            UnblockPinEvent.RedirectToLogin -> {
                onNavigationAction(UnblockPinNavigationAction.onRedirectToLogin)
            }

            UnblockPinEvent.Success -> {
                onNavigationAction(UnblockPinNavigationAction.onRedirectToHome)

                keyboard?.hide()

            }
        }
    }

    // The same snackBarState is passed in, so snackbars launched above appear in the screen's
    // container.
    UnblockPinScreen(
        state = state,
        snackBarState = snackBarState,
        onAction = model::onAction,
        onNavigationAction = onNavigationAction,
    )
}
