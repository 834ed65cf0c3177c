/*
 * Handles UI events by showing error messages in a snackbar and by flagging the success attachment
 * dialog to show.
 */
package com.beltetro.features.billspayment.presentation.billspayment_landing

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.beltetro.shared.base.BaseUIEvent

internal class SnackbarAndDialogEventHandler(
    private val snackBarState: SnackbarHostState,
    private val isSuccessAttachmentDialogShow: MutableState<Boolean>,
) : suspend (BaseUIEvent) -> Unit {
    override suspend fun invoke(event: BaseUIEvent) {
            when (event) {
                is BaseUIEvent.Error -> {
                    event.message?.let {
                        // showSnackbar suspends until the snackbar is dismissed, so the caller
                        // waits here; an error without a message shows nothing.
                        snackBarState.showSnackbar(message = it)
                    }
                }

                BaseUIEvent.Success -> {
                    isSuccessAttachmentDialogShow.value = true
                }
            }
    }
}
