/*
 * Shows a pet registration web page inside a Compose screen and connects it to the view model.
 * PetRegistrationScreenRoot collects the view model's state and one-off events and hands them to
 * PetRegistrationScreen. PetRegistrationScreen builds a WebView only once state.isUrlLoad is true.
 * The page calls back through a JavaScript interface to say it is inside a form, to ask to close,
 * or to send a new title. A back press either leaves at once or asks the page, through
 * window.jsBridge, to confirm saving a draft.
 */
package com.beltetro.features.pet_registration.presentation

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.beltetro.components.container.ServiceContainer
import com.beltetro.core.ui.ObserveAsEvents
import com.beltetro.shared.base.BaseUIEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun PetRegistrationScreen(
    state: PetRegistrationState,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    onAction: (PetRegistrationAction) -> Unit,
    onBack: () -> Unit
) {
    // Kept so the back handler can reach the page; it stays null until the AndroidView factory
    // runs, so a back press before then does nothing.
    var webView by remember { mutableStateOf<WebView?>(null) }
    // Set by the page through the JS interface; true means the page is inside a form.
    var isFromWebViewForm by remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()

    // Restarts whenever the flag changes: when the page reports true, the screen calls onBack at
    // once, and false does nothing here.
    LaunchedEffect(isFromWebViewForm) {
        if (isFromWebViewForm) {
            onBack()
        }
    }

    // Shared by the system back gesture and the container's back arrow; it reads the flag and the
    // WebView as they were at the latest recomposition.
    val backHandler = { handleBack(onBack, isFromWebViewForm, webView) }

    BackHandler(onBack = backHandler)

    ServiceContainer(
        title = state.serviceTitle,
        onBackPress = backHandler,
        snackBarHostState = snackbarHostState
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            if (state.isUrlLoad) {
                // The factory runs only when the view first enters composition and update is
                // empty, so the WebView keeps the url and state it was built with.
                AndroidView(
                    modifier = Modifier.fillMaxSize(),
                    factory = { context ->
                        createWebView(
                            context,
                            state,
                            scope,
                            onBack,
                            { fromForm -> isFromWebViewForm = fromForm },
                            onAction
                        ).also { webViewInstance ->
                            webView = webViewInstance
                        }
                    },
                    update = { /* no-op */ }
                )
            }
        }
    }
}

private fun handleBack(onBack: () -> Unit, isFromWebViewForm: Boolean, webView: WebView?) {
    // Inside the form leave directly; otherwise ask the page to confirm saving a draft via the JS bridge
    if (isFromWebViewForm) {
        onBack()
    } else {
        webView?.loadUrl("javascript:window.jsBridge.confirmSaveDraft()")
    }
}

private fun createWebView(
    context: Context,
    state: PetRegistrationState,
    scope: CoroutineScope,
    onBack: () -> Unit,
    onFromForm: (Boolean) -> Unit,
    onAction: (PetRegistrationAction) -> Unit
): WebView {
    val webView = WebView(context)

    webView.settings.apply {
        javaScriptEnabled = true
        allowFileAccess = true
        domStorageEnabled = true
        databaseEnabled = true
        setGeolocationEnabled(false)
        mediaPlaybackRequiresUserGesture = false
    }

    webView.webChromeClient =
        PetRegistrationWebChromeClient()
    webView.webViewClient = WebViewClient()

    // Exposes the bridge object to the page as window.WebAppInterface; WebView calls its methods
    // on its own JavaScript thread, not the main thread.
    webView.addJavascriptInterface(
        PetRegistrationWebViewClient(
            scope = scope,
            onBack = onBack,
            isFromWebViewForm = { v -> onFromForm(v) },
            onAction = onAction
        ), "WebAppInterface"
    )

    // Helps layout/zoom
    webView.settings.loadWithOverviewMode = true
    webView.settings.useWideViewPort = true
    webView.settings.setSupportZoom(true)

    webView.loadUrl(state.url)

    return webView
}

@Preview
@Composable
fun PetRegistrationScreenPreview() {
    PetRegistrationScreen(
        state = PetRegistrationState(),
        onAction = { },
        onBack = { }
    )
}

@Composable
fun PetRegistrationScreenRoot(
    model: PetRegistrationViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, so the screen picks up the latest
    // value when it returns.
    val state = model.petRegistrationState.collectAsStateWithLifecycle()
    val snackbarState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current

    // Sends each view model event to onUiEvent, which needs a coroutine scope because showSnackbar
    // suspends.
    ObserveAsEvents(model.eventChannel) { event ->
        onUiEvent(keyboardController, scope, snackbarState, event)
    }

    PetRegistrationScreen(
        state = state.value,
        snackbarHostState = snackbarState,
        onAction = model::onAction,
        onBack = onBack
    )
}

private fun onUiEvent(
    keyboardController: SoftwareKeyboardController?,
    scope: CoroutineScope,
    snackBarState: SnackbarHostState,
    event: BaseUIEvent
) {
    when (event) {
        is BaseUIEvent.Error -> {
            keyboardController?.hide()
            // showSnackbar suspends until the snackbar is dismissed, hence the launch; a null
            // message shows an empty snackbar.
            scope.launch { snackBarState.showSnackbar(event.message ?: "") }
        }

        is BaseUIEvent.Success -> {
            keyboardController?.hide()
        }
    }
}
