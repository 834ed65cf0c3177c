/*
 * Shows the bills-payment PIN screen and turns authentication results into navigation or snackbar
 * messages. Typed digits go up through onEvent as ChangePinCode, and the digits shown come back
 * down through state.pinCode. Three streams drive the screen: biometric prompt results, generic UI
 * events (error or success) and bills-payment events that force a logout. Success from either
 * biometrics or the event channel leads to the bills-payment landing route. One remembered
 * SnackbarHostState carries every message into the container.
 */
package com.beltetro.features.billspayment.presentation.billpayment_pin

import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.pin.AuthenticatorPin
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.core.ui.ObserveAsEvents
import com.beltetro.features.billspayment.presentation.BillsPaymentEvent
import com.beltetro.shared.base.BaseUIEvent
import com.beltetro.shared.helpers.BiometricPromptManager
import com.beltetro.shared.routes.BillsPaymentLandingScreenRoute
import com.beltetro.shared.routes.LoginScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getTextSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

@Composable
fun BillsPaymentPinScreen(
    navController: NavController,
    state: BillsPaymentPinState,
    onEvent: (BillsPaymentPinEvent) -> Unit,
    eventChannel: Flow<BaseUIEvent>,
    billsPaymentEvent: Flow<BillsPaymentEvent>,
    biometricPromptManager: BiometricPromptManager
) {
    // Remembered so the same host survives recomposition; both effects below and ServiceContainer
    // share it.
    val snackBarState = remember { SnackbarHostState() }
    // A null initial value means no prompt has finished yet, and the when below ignores it through
    // its else branch.
    val biometricResult by biometricPromptManager.promptResults.collectAsStateWithLifecycle(
        initialValue = null
    )

    // After returning from the enrollment settings, prompt again if biometrics are now usable
    val enrollLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            if (biometricPromptManager.isUserCanAuthenticate) {
                biometricPromptManager.showBiometricPrompt(
                    title = "Biometrics Authentication",
                    description = "Scan your fingerprint."
                )
            }
        }
    )

    // Keyed on the result, so the block runs again for each new result value. A newer result
    // cancels this block, which also drops any snackbar still waiting here.
    LaunchedEffect(biometricResult) {
        when (biometricResult) {
            is BiometricPromptManager.BiometricResult.AuthenticationNotSet -> {
                // The biometric enrollment settings action exists only from API 30, so on older
                // devices an unset authentication does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent(Settings.ACTION_BIOMETRIC_ENROLL).also {
                        // The flags are ORed so that enrollment may offer either strong biometrics
                        // or a device PIN, pattern or password.
                        it.putExtra(
                            Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                            BIOMETRIC_STRONG or DEVICE_CREDENTIAL
                        )
                        // When the user returns from settings, control comes back to
                        // enrollLauncher's onResult above.
                        enrollLauncher.launch(it)
                    }
                }
            }
            is BiometricPromptManager.BiometricResult.AuthenticationError -> {}
            is BiometricPromptManager.BiometricResult.AuthenticationFailed ->
                snackBarState.showSnackbar("Authentication Failed")
            is BiometricPromptManager.BiometricResult.AuthenticationSuccess ->
                navController.navigate(BillsPaymentLandingScreenRoute)
            is BiometricPromptManager.BiometricResult.FeatureUnavailable ->
                snackBarState.showSnackbar("Feature Unavailable")
            is BiometricPromptManager.BiometricResult.HardwareUnavailable ->
                snackBarState.showSnackbar("Hardware Unavailable")
            else -> {}
        }
    }


    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer reads state.isUserBiometricsEnabled at the moment it is created, so keying on
    // that flag re-registers it with the current value. A lifecycle adds an observer by replaying
    // the events up to its current state, so an observer added while the screen is already started
    // gets ON_START at once. If the user turns biometrics on while this screen is started, the
    // prompt therefore appears immediately.
    DisposableEffect(lifecycleOwner, state.isUserBiometricsEnabled) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START && biometricPromptManager.isUserCanAuthenticate && state.isUserBiometricsEnabled) {
                biometricPromptManager.showBiometricPrompt(
                    title = "Biometrics Authentication",
                    description = "Scan your fingerprint."
                )
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose keeps an old observer from prompting after the keys
        // change or the screen leaves composition.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Too many wrong PIN attempts leave this flow for the login screen, with the whole back stack
    // cleared, so Back cannot return to the signed-in screens.
    ObserveAsEvents(billsPaymentEvent) { event ->
        if (event is BillsPaymentEvent.OnLogoutPINManyAttempts) {
            navController.navigate(LoginScreenRoute(true)) {
                popUpTo(navController.graph.id) { inclusive = true }
            }
        }
    }

    // With collectLatest, a new event cancels the handling of the previous one, so an error
    // snackbar still showing is dropped when the next event arrives.
    LaunchedEffect(eventChannel) {
        eventChannel.collectLatest { event ->
            when (event) {
                is BaseUIEvent.Error -> {
                    // An error without a message shows nothing.
                    event.message?.let { snackBarState.showSnackbar(it) }
                }
                BaseUIEvent.Success ->
                        navController.navigate(BillsPaymentLandingScreenRoute)
            }
        }
    }
    // System Back and the container's back arrow both go through handleBack, so they behave the
    // same way.
    BackHandler(onBack = { handleBack(navController) })

    ServiceContainer(
        title = "Enter PIN",
        snackBarHostState = snackBarState,
        onBackPress = { handleBack(navController) },
        navController = navController
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL),
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer(SpacerSize.SMALL)

            Text(
                text = "Kindly Enter PIN",
                style = TextStyle(
                    color = AppColors.DeepSeaBlue,
                    fontSize = getTextSize(TextSize.BODY1),
                    fontWeight = FontWeight.Bold,
                    fontFamily = avenirFontFamily
                )
            )
            // The pad hides its back key; biometrics start only through the lifecycle prompt
            // above. A null PIN is shown as empty.
            AuthenticatorPin(
                showBack = false,
                onChangePin = { onEvent(BillsPaymentPinEvent.ChangePinCode(it)) },
                onBackPress = {},
                initialValue = state.pinCode ?: ""
            )

        }
    }
}

/**
 * Goes up one destination from this screen.
 */
private fun handleBack(navController: NavController) {
    navController.navigateUp()
}
