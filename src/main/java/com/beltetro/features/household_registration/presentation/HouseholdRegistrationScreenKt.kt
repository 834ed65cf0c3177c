/*
 * Shows a household registration web form inside a WebView and links the page's JavaScript to
 * Compose navigation and state. The root composable collects view-model state and one-off events,
 * then hands the state, an action callback and a back callback to the screen. The screen builds
 * the WebView once the state says a URL is ready, loads it, and exposes a bridge the page can call
 * to change the title, mark that it is inside a form, or close the screen. Back presses either ask
 * the page to confirm saving a draft or leave the screen, depending on that form flag.
 */
package com.beltetro.features.household_registration.presentation

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.beltetro.components.container.ServiceContainer
import com.beltetro.core.ui.ObserveAsEvents
import com.beltetro.shared.base.BaseUIEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun HouseholdRegistrationScreen(
    state: HouseholdRegistrationState,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    onAction: (HouseholdRegistrationAction) -> Unit,
    onBack: () -> Unit
) {
    // Set only by the page through onFromInsideForms; it decides what a back press does and, when
    // it turns true, leaves the screen.
    var isFromWebViewForm by remember { mutableStateOf(false) }
    // Holds the WebView built by the factory so back handling can run JavaScript in it; it stays
    // null until the factory runs.
    var webView by remember { mutableStateOf<WebView?>(null) }
    val scope = rememberCoroutineScope()

    // The effect restarts whenever the flag changes, so the page reporting true closes the screen
    // at once.
    LaunchedEffect(isFromWebViewForm) {
        if (isFromWebViewForm) {
            onBack()
        }
    }

    // The system back gesture and the toolbar back button both go through handleBack. They pass
    // the flag as a lambda so the value is read at press time, not at composition.
    BackHandler(
        onBack = {
            handleBack(onBack = onBack, isFromWebViewForm = { isFromWebViewForm }, webView = webView)
        }
    )

    ServiceContainer(
        title = state.serviceTitle,
        onBackPress = { handleBack(onBack = onBack, isFromWebViewForm = { isFromWebViewForm }, webView = webView) },
        snackBarHostState = snackbarHostState
    ) {

        Column(
            modifier = Modifier.fillMaxSize()
        ) {

            if (state.isUrlLoad) {
                // The factory runs once, so later changes to state.url do not reload the page, and
                // the update block does nothing.
                AndroidView(
                    factory = { context ->
                        WebView(context).apply {
                            @SuppressLint("SetJavaScriptEnabled")
                            settings.javaScriptEnabled = true

                            settings.allowFileAccess = true

                            settings.domStorageEnabled = true

                            settings.databaseEnabled = true

                            settings.setGeolocationEnabled(false)
                            settings.mediaPlaybackRequiresUserGesture = false
                            webChromeClient = object : WebChromeClient() {
                            }
                            webViewClient = WebViewClient()
                            // The page can reach only the @JavascriptInterface methods of this
                            // object, under the name WebAppInterface.
                            addJavascriptInterface(object : WebViewClient() {
                                @JavascriptInterface
                                fun onNextPage(title: String?) {
                                    // A null title from the page becomes an empty string before it
                                    // reaches the view model.
                                    onAction(HouseholdRegistrationAction.OnChangeServiceTitle(title ?: ""))
                                }

                                @JavascriptInterface
                                fun onFromInsideForms(onFromInsideForm: String) {
                                    // Only the text "true", in any letter case, gives true; any
                                    // other string, such as "1" or "yes", gives false.
                                    isFromWebViewForm = onFromInsideForm.toBoolean()
                                }

                                @JavascriptInterface
                                fun closeWebVIew() {
                                    // The page's close request is moved to the main thread, where
                                    // navigation must run.
                                    scope.launch(Dispatchers.Main) {
                                        onBack()
                                    }
                                }

                                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

                                }

                            }, "WebAppInterface")
                            settings.loadWithOverviewMode = true
                            settings.useWideViewPort = true
                            settings.setSupportZoom(true)
                            // Stored before loadUrl runs, so a back press during the first load
                            // can already reach the page.
                            webView = this
                            loadUrl(state.url) // Load the initial URL
                        }
                    },
                    modifier = Modifier.fillMaxSize(),
                    update = { }
                )

            }

        }
    }
}

// Outside the web form, ask the page to confirm saving the draft; inside it, leave the screen
private fun handleBack(
    onBack: () -> Unit,
    isFromWebViewForm: () -> Boolean,
    webView: WebView?
) {
    // If the WebView was never built, webView is null and a back press outside the form does
    // nothing.
    if (!isFromWebViewForm()){
        webView?.loadUrl("javascript:window.jsBridge.confirmSaveDraft()")
    }else {
        onBack()
    }
}

@Composable
fun HouseholdRegistrationScreenRoot(
    model: HouseholdRegistrationViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    val scope = rememberCoroutineScope()
    // Collection pauses while the lifecycle is below STARTED, and state.value is read on each
    // recomposition.
    val state = model.householdRegistrationState.collectAsStateWithLifecycle()

    val snackbarHostState = remember { SnackbarHostState() }
    val keyboardController = LocalSoftwareKeyboardController.current
    ObserveAsEvents(model.eventChannel) { event ->
        when (event) {
            is BaseUIEvent.Error -> {
                keyboardController?.hide()

                // showSnackbar suspends until the snackbar is dismissed, so it runs in a coroutine
                // instead of inside the event callback.
                scope.launch {
                    // An error with no message still shows a snackbar, with empty text.
                    snackbarHostState.showSnackbar(event.message ?: "")
                }
            }

            is BaseUIEvent.Success -> {
                keyboardController?.hide()
            }
        }
    }
    HouseholdRegistrationScreen(
        state = state.value,
        snackbarHostState = snackbarHostState,
        onAction = model::onAction,
        onBack = onBack
    )
}

/**
 * Renders the screen with the default state and no-op callbacks. Whether the WebView appears
 * depends on the default value of isUrlLoad.
 */
@Preview
@Composable
fun PetRegistrationScreenPreview() {
    HouseholdRegistrationScreen(
        state = HouseholdRegistrationState(),
        onAction = { /* No action needed for preview */ },
        onBack = { /* No back action needed for preview */ }
    )
}
