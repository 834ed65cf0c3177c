/*
 * Acts as the object the page calls through window.WebAppInterface. Each annotated method turns
 * one JavaScript call into one of the screen's callbacks: closing the screen, reporting whether
 * the page is inside a form, or passing a new page title on as an action.
 */
package com.beltetro.features.pet_registration.presentation

import android.graphics.Bitmap
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PetRegistrationWebViewClient(
    private val scope: CoroutineScope,
    private val onBack: () -> Unit,
    private val isFromWebViewForm: (Boolean) -> Unit,
    private val onAction: (PetRegistrationAction) -> Unit
) : WebViewClient() {
    override fun onPageStarted(
        view: WebView?, url: String?, favicon: Bitmap?
    ) {
    }

    @JavascriptInterface
    fun closeWebVIew() {
        // Switches to the main thread before navigating back.
        scope.launch(Dispatchers.Main) {
            onBack.invoke()
        }
    }

    @JavascriptInterface
    fun onFromInsideForms(onFromInsideForm: String) {
        // Only "true", in any letter case, gives true; any other string gives false.
        isFromWebViewForm.invoke(onFromInsideForm.toBoolean())
    }

    @JavascriptInterface
    fun onNextPage(title: String?) {
        onAction.invoke(PetRegistrationAction.OnChangeServiceTitle(title ?: ""))
    }
}
