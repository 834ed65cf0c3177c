/*
 * Builds the login screen: it holds the form and dialog state locally, draws the dialogs, and
 * hands everything to LoginScreenContent, which renders the form over a full-screen background.
 * One-shot events from uiEvent go to handleLoginEvent, together with the nav controller, the
 * snackbar host and the force-update flag. Fields on LoginState trigger other effects: the blocked
 * flag navigates, error changes scroll the form, and the bad-credential dialog follows the state.
 * User input goes back out through onAction. On Android 13 and above, CheckNotificationPermission
 * asks for the notification permission each time the lifecycle starts, until it is granted.
 */
package com.beltetro.features.login.presentation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import com.beltetro.R
import com.beltetro.components.dialog.ForceUpdateDialog
import com.beltetro.components.dialog.UsernameLoginUpdateDialog
import com.beltetro.components.dialog.permission_dialog.RationalePermissionDialog
import com.beltetro.components.snackbar.DefaultSnackBar
import com.beltetro.features.login.presentation.components.LoginHelpDialog
import com.beltetro.shared.routes.UnblockPinScreenRootRoute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LoginScreen(
    navController: NavController,
    state: LoginState,
    uiEvent: Flow<LoginEvent>,
    onAction: (LoginAction) -> Unit,
    isAppVersionUpdated: Boolean
) {

    val context = LocalContext.current
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Read during composition, so this recomposes when the keyboard opens or closes, and each
    // effect below sees the value from the composition that launched it.
    val isKeyboardVisible = WindowInsets.isImeVisible
    // Kept with remember rather than rememberSaveable, so the typed text survives recomposition
    // but not an activity recreation.
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val showPassword = remember { mutableStateOf(true) }
    val snackBarHostState = remember {
        SnackbarHostState()
    }
    val showDialog  = remember { mutableStateOf(false) }
    val showLoginHelpDialog = remember { mutableStateOf(false) }
    val selectedOption = remember { mutableIntStateOf(-1) }
    // Both heights start at zero and are passed, with density, as mutable state into
    // LoginScreenContent.
    val logoContainerHeight = remember { mutableStateOf(0.dp) }
    val formContainerHeight = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    val lifeCycleOwner = LocalLifecycleOwner.current
    val shouldShowForceUpdateDialog = remember { mutableStateOf(false) }
    val showSecondaryDialog = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        // flowWithLifecycle (default minimum state STARTED) stops collecting while the screen is
        // below STARTED. collectLatest cancels a still-running handler when a newer event arrives.
        uiEvent.flowWithLifecycle(lifeCycleOwner.lifecycle).collectLatest { event ->
            handleLoginEvent(event, navController, snackBarHostState, shouldShowForceUpdateDialog)
        }
    }
    // The key is isBlocked, so a recomposition with the same value does not navigate a second
    // time. Only a change to true navigates.
    LaunchedEffect(state.isBlocked) {
        if(state.isBlocked) {
            navController.navigate(UnblockPinScreenRootRoute)
        }
    }
    val scrollState = rememberScrollState()
    // Keyed on the error value, so it reruns only when the error changes. For example, going from
    // null to a message with the keyboard hidden scrolls to the bottom, but the same message twice
    // in a row does not scroll again.
    LaunchedEffect(state.emailError) {
        if (state.emailError != null && !isKeyboardVisible) {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }
    LaunchedEffect(state.passwordError) {
        if (state.passwordError != null && !isKeyboardVisible) {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }
    // The runtime notification permission exists only from API 33, which matches the RequiresApi
    // on CheckNotificationPermission.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        CheckNotificationPermission()
    }
    // Sets the flag only when isAppVersionUpdated changes. If it is false, the dialog shows; after
    // a dismiss it stays hidden until the parameter changes or an event sets the flag again.
    LaunchedEffect(isAppVersionUpdated) {
        shouldShowForceUpdateDialog.value = !isAppVersionUpdated
    }
    if(shouldShowForceUpdateDialog.value) {
        // Update first hides the dialog, then opens the store listing for this app's package name
        // with ACTION_VIEW.
        ForceUpdateDialog(
            onUpdateClick = {
                //Open Play Store
                shouldShowForceUpdateDialog.value = false
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://play.google.com/store/apps/details?id=${context.packageName}".toUri()
                    )
                )
            },
            onDismissRequest = {
                shouldShowForceUpdateDialog.value = false
            }
        )
    }
    if (showLoginHelpDialog.value) {
        LoginHelpDialog(title = stringResource(R.string.login_help_title), description = stringResource(
            R.string.login_help_description
        ), onSubmit = {
            showLoginHelpDialog.value = false
        })
    }
    // Visibility is owned by LoginState, not local state, so dismissing must go through onAction
    // for the dialog to close.
    if (state.badCredentialDialogState.isShowing) {
        UsernameLoginUpdateDialog(
            onDismiss = { onAction(LoginAction.DismissBadCredentialDialog) },
            title = state.badCredentialDialogState.errorTitle,
            message = state.badCredentialDialogState.errorDescription
        )
    }
    Scaffold(
        snackbarHost = {
            DefaultSnackBar(state = snackBarHostState)
        },
    ) { paddingValues ->
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .paint(
                    painter = painterResource(id = R.drawable.background),
                    contentScale = ContentScale.FillBounds
                ),
        ) {
            // A new LoginScreenContent is built on every recomposition, and Content runs with it
            // as the receiver. The MutableState objects are passed, not their values, so the
            // content can write back into this screen's state.
            with(LoginScreenContent(
                scrollState = scrollState,
                showDialog = showDialog,
                selectedOptionPosition = selectedOption,
                navController = navController,
                density = density,
                logoContainerHeight = logoContainerHeight,
                formContainerHeight = formContainerHeight,
                state = state,
                onAction = onAction,
                email = email,
                showLoginHelpDialog = showLoginHelpDialog,
                password = password,
                keyboardController = keyboard,
                focusManager = focusManager,
                context = context,
            )) { Content() }
        }
    }
}
@Composable
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun CheckNotificationPermission() {
    val context = LocalContext.current
    // Notification permission flow: a system request, then a rationale dialog, then the app
    // settings screen.
    val scope = rememberCoroutineScope()
    val showRationaleDialog = remember { mutableStateOf(false) }
    // Checked once when this composable enters composition. After that it changes only through the
    // request callback.
    var hasPermission by remember { mutableStateOf(
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    ) }
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            if (!isGranted) {
                showRationaleDialog.value = true
            } else {
                hasPermission = true
            }
        }
    )
    // The settings screen returns no useful result code, so the permission is checked again on
    // return. The dialog closes only if it is now granted; otherwise it stays open.
    val settingsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        onResult = { _ ->
            val recheck = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
            if (recheck) {
                showRationaleDialog.value = false
            }
        }
    )
    val lifeCycleOwner = LocalLifecycleOwner.current
    if (showRationaleDialog.value) {
        RationalePermissionDialog(
            onClose = { showRationaleDialog.value = false },
            onRedirectSettings = {
                settingsLauncher.launch(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            },
            title = "Enable Notification",
            description = "This app would like to send you notifications. Please allow notification permission on app settings.",
            resIcon = R.drawable.ic_notification
        )
    }
    // Keyed on the lifecycle owner, so the observer is re-registered if the owner changes and
    // removed when this leaves composition.
    DisposableEffect(lifeCycleOwner) {
        // A newly added observer receives the events up to the current state, so an ON_START
        // arrives right away if the screen has already started. The check therefore runs on first
        // composition and again after each return to the foreground.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START && !hasPermission) {
                // shouldShowRequestPermissionRationale takes an Activity, so the composition
                // context is used as one.
                val activity = context as Activity
                // Returns true after an earlier denial that was not permanent. In that case the
                // dialog is shown instead of asking the system again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    // Give user option to go to settings
                    showRationaleDialog.value = true
                } else {
                    // First time asking or permanently denied
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
        lifeCycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifeCycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
