/*
 * Shows a community web page inside a WebView and connects that page to the Compose screen around
 * it. CommunityScreenRoot collects state and one-off events from CommunityViewModel, shows a
 * snackbar on errors, and wraps CommunityScreen in a ServiceContainer whose title comes from
 * state.serviceTitle. CommunityScreen builds the WebView and exposes methods under the name
 * WebAppInterface, so the page can close the screen, report whether it is inside a form, and pass
 * a new title up as an action. System back is routed through a flag that the page sets.
 */
package com.beltetro.features.community.presentation

import android.graphics.Bitmap
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.beltetro.components.container.ServiceContainer
import com.beltetro.core.ui.ObserveAsEvents
import com.beltetro.features.pet_registration.presentation.CommunityState
import com.beltetro.shared.base.BaseUIEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun CommunityScreen(
    state: CommunityState,
    onAction: (action: CommunityAction) -> Unit,
    onBack: () -> Unit
) {
    // Starts true, so back leaves the screen until the page calls onFromInsideForms with a value.
    var isFromWebViewForm by remember { mutableStateOf(true) }
    // Holds the WebView created in the factory so handleBack can run script on it; it stays null
    // while isUrlLoad is false, and the safe call then does nothing.
    val webView: MutableState<WebView?> = remember { mutableStateOf(null) }
    val scope = rememberCoroutineScope()

    // Inside a web form the page is asked to confirm saving a draft instead of leaving.
    fun handleBack() {
        // With the flag false, the script runs and the screen stays open; with the flag true,
        // onBack is called.
        when {
            !isFromWebViewForm -> {
                webView.value?.loadUrl("javascript:window.jsBridge.confirmSaveDraft()")
            }

            else -> {
                onBack()
            }
        }
    }

    // Keyed on onBack, so a new lambda is built only when the caller passes a different onBack.
    val onBackHandler: () -> Unit = remember(onBack) {
        { handleBack() }
    }

    BackHandler(
        onBack = onBackHandler
    )
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The WebView is created only when isUrlLoad is true; otherwise the Column stays empty.
        if (state.isUrlLoad) {
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        settings.javaScriptEnabled = true
                        settings.allowFileAccess = true
                        settings.domStorageEnabled = true
                        settings.databaseEnabled = true
                        settings.setGeolocationEnabled(false)
                        settings.mediaPlaybackRequiresUserGesture = false
                        webChromeClient = object : WebChromeClient() {}
                        webViewClient = WebViewClient()
                        // The annotated methods become callable from page script as
                        // window.WebAppInterface, and WebView invokes them on a background thread,
                        // not the main thread.
                        addJavascriptInterface(object : WebViewClient() {
                            @JavascriptInterface
                            fun closeWebVIew() {
                                // Switches to the main dispatcher because onBack drives Compose
                                // navigation and the bridge call arrives off the main thread.
                                scope.launch(context = Dispatchers.Main){
                                    onBack()
                                }
                            }

                            @JavascriptInterface
                            fun onFromInsideForms(onFromInsideForm: String) {
                                // String.toBoolean is true only for "true" in any letter case, so
                                // "TRUE" sets true while "1" or "yes" sets false.
                                isFromWebViewForm = onFromInsideForm.toBoolean()
                            }

                            @JavascriptInterface
                            fun onNextPage(s: String?) {
                                // A null title becomes an empty string before it is wrapped in
                                // OnChangeServiceTitle and handed to onAction.
                                onAction.invoke(
                                    CommunityAction.OnChangeServiceTitle(
                                        s ?: ""
                                    )
                                )
                            }

                            override fun onPageStarted(
                                view: WebView?,
                                url: String?,
                                favicon: Bitmap?
                            ) {
                            }
                        }, "WebAppInterface")
                        settings.loadWithOverviewMode = true
                        settings.useWideViewPort = true
                        settings.setSupportZoom(true)

                        // The reference is stored before loading so back handling can reach the
                        // page as soon as it exists.
                        webView.value = this
                        // The URL is loaded only once, in the factory; the update block is empty,
                        // so a later change to state.url does not reload the page.
                        loadUrl(state.url)

                    }
                },
                modifier = Modifier.fillMaxSize(),
                update = { webView ->
                }
            )
        }
    }
}

@Preview
@Composable
fun CommunityScreenPreview() {
    CommunityScreen(
        state = CommunityState(),
        onAction = {},
        onBack = {}
    )
}

@Composable
fun CommunityScreenRoot(
    model: CommunityViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    val scope = rememberCoroutineScope()
    // Collection pauses while the lifecycle is below STARTED.
    val state by model.communityState.collectAsStateWithLifecycle()

    val snackbarHostState = remember { SnackbarHostState() }
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // Success only hides the keyboard, while Error also shows a snackbar, using an empty string
    // when the message is null.
    ObserveAsEvents(flow = model.eventChannel) { event ->

        fun handleUiEvent() = when (event) {
            is BaseUIEvent.Success -> {
                softwareKeyboardController?.hide()
            }

            is BaseUIEvent.Error -> {
                softwareKeyboardController?.hide()
                // showSnackbar suspends until the snackbar is dismissed, so it runs in its own
                // coroutine instead of blocking event handling.
                scope.launch {
                    snackbarHostState.showSnackbar(
                        message = event.message ?: ""
                    )
                }
            }
        }
        handleUiEvent()


    }

    // onBackPress receives onBack directly, so it skips the flag check in handleBack.
    ServiceContainer(
        title = state.serviceTitle,
        onBackPress = { onBack() },
        snackBarHostState = snackbarHostState,
        isBottomNavigationEnabled = false
    ) {

        CommunityScreen(
            state = state,
            onAction = model::onAction,
            onBack = onBack,
        )
    }

}
