/*
 * Removes a lifecycle observer from its owner when the Compose effect that added it leaves
 * composition, so the observer stops receiving events.
 */
package com.beltetro.features.rideshare.presentation.book_a_shuttle

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class OnDisposeResult(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        with(receiver = lifecycleOwner) {
            lifecycle.removeObserver(observer = observer)
        }
    }
}
