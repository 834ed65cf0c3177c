/*
 * Suspending UI event handler that shows error messages in a snackbar and does nothing on success
 * events.
 */
package com.beltetro.features.billspayment.presentation.billspayment_landing

import androidx.compose.material3.SnackbarHostState
import com.beltetro.shared.base.BaseUIEvent

internal class SnackbarEventHandler(
    private val snackBarState: SnackbarHostState
) : suspend (BaseUIEvent) -> Unit {
    override suspend operator fun invoke(event: BaseUIEvent) {
            when (event) {
                is BaseUIEvent.Error -> {
                    // A null message is skipped; otherwise the call suspends until the snackbar
                    // goes away.
                    event.message?.let {
                        snackBarState.showSnackbar(message = it)
                    }
                }

                BaseUIEvent.Success -> {

                }
            }
    }
}
