/*
 * Ends a Compose DisposableEffect by removing the stored observer from the stored owner's
 * lifecycle, so the observer stops receiving events once the effect leaves.
 */
package com.beltetro.features.login.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
