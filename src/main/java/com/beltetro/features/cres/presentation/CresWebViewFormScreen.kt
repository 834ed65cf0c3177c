package com.beltetro.features.cres.presentation

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import com.beltetro.components.container.ServiceContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun CresWebViewFormScreen(
    navController: NavController, url: String
) {
    // Holds the file-chooser callback from onShowFileChooser until the picker result arrives in
    // the launcher lambda. It stays null until the page opens a chooser, and while it is null the
    // picker result is dropped.
    val filePickerCallback: MutableState<ValueCallback<Array<Uri>>?> = remember {
        mutableStateOf(null)
    }

    val webView: MutableState<WebView?> = remember { mutableStateOf(null) }

    val scope = rememberCoroutineScope()
    val isFromWebViewForm = remember { mutableStateOf(false) }
    // Starts true, so a back press before the first page finishes pops the screen instead of
    // calling into the page.
    val isLoading = remember { mutableStateOf(true) }
    // Stays empty until the page reports a title through onNextPage. It is shown as the container
    // title.
    val serviceTitle = remember { mutableStateOf("") }

    // Leaves the screen when inside a form or still loading; otherwise asks the page to confirm saving the draft.
    fun handleBack() {
        when {
            isFromWebViewForm.value || isLoading.value -> {
                navController.popBackStack()
            }

            else -> {
                // Runs script in the current page. What happens next depends on the page's own
                // jsBridge.confirmSaveDraft. If the WebView has not been created yet, nothing
                // happens.
                webView.value?.loadUrl("javascript:window.jsBridge.confirmSaveDraft()")
            }
        }
    }

    // On cancel, the picker gives null, which is passed on so the page's file input is completed
    // rather than left waiting. A single picked item arrives as a one-element array.
    val launcher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.PickVisualMedia()) { uri ->
            filePickerCallback.value?.let { callback ->
                if (uri == null) callback.onReceiveValue(null) else callback.onReceiveValue(
                    arrayOf(
                        uri
                    )
                )
            }
        }


    ServiceContainer(
        title = serviceTitle.value,
        onBackPress = { handleBack() },
        isBottomNavigationEnabled = false,
        navController = navController,
    ) {
        AndroidView(factory = { context ->
            val newWebView = WebView(context)

            newWebView.apply {
                settings.javaScriptEnabled = true
                settings.allowFileAccess = true
                settings.domStorageEnabled = true
                settings.databaseEnabled = true
                settings.setGeolocationEnabled(false)
                settings.mediaPlaybackRequiresUserGesture = false

                webChromeClient = object : WebChromeClient() {
                    override fun onShowFileChooser(
                        webView: WebView,
                        filePathCallback: ValueCallback<Array<Uri>>,
                        fileChooserParams: FileChooserParams
                    ): Boolean {
                        // Stored first because the picker result comes back later, in the launcher
                        // lambda.
                        filePickerCallback.value = filePathCallback
                        launcher.launch(PickVisualMediaRequest())
                        // Returning true tells the WebView that the app handles the chooser and
                        // will call filePathCallback itself.
                        return true
                    }
                }

                // This one object is both the navigation client and the script interface
                // registered below. The page can call only the methods marked
                // @JavascriptInterface.
                val bridge = object : WebViewClient() {
                    @JavascriptInterface
                    fun closeWebVIew() {
                        // Calls from page scripts arrive on a WebView background thread, so
                        // navigation is posted to Main.
                        scope.launch(Dispatchers.Main) {
                            navController.popBackStack()
                        }
                    }

                    @JavascriptInterface
                    fun onFromInsideForms(onFromInsideForm: String) {
                        // toBoolean gives true only for "true", ignoring case. Any other text,
                        // such as "1" or "yes", gives false.
                        isFromWebViewForm.value = onFromInsideForm.toBoolean()
                    }

                    @JavascriptInterface
                    fun onNextPage(title: String?) {
                        serviceTitle.value = title ?: ""
                    }

                    // Each new navigation sets loading again, so a back press mid-load leaves the
                    // screen.
                    override fun onPageStarted(webView: WebView?, url: String?, bitmap: Bitmap?) {
                        isLoading.value = true
                    }

                    override fun onPageFinished(webView: WebView?, url: String?) {
                        // Once loading ends and the page is not inside a form, back asks the page
                        // about the draft instead of popping.
                        isLoading.value = false
                    }

                    override fun onReceivedError(
                        view: WebView?, request: WebResourceRequest?, error: WebResourceError?
                    ) {
                        // Errors are only printed. The loading flag is still left to
                        // onPageFinished.
                        error?.let {
                            System.out.println("Errr ===> ${it.errorCode}")
                            System.out.println("Errr ===> ${it.description}")
                        }
                    }
                }
                webViewClient = bridge
                // Makes the bridge available to page scripts as window.WebAppInterface. It is
                // registered before loadUrl so the first page can already use it.
                addJavascriptInterface(bridge, "WebAppInterface")

                settings.apply {
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    setSupportZoom(true)
                }

                // Kept so handleBack can run script in this view.
                webView.value = newWebView
                // The load comes last, after the clients, interface and settings are in place.
                loadUrl(url)
            }

        }, update = {
        })
    }
}
