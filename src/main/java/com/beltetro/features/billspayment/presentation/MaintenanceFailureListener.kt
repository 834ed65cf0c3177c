/*
 * Resumes the waiting coroutine with false when the Task fails, so a failure counts as no
 * maintenance. It also clears the landing screen's loading flag, and the exception itself is not
 * used.
 */
package com.beltetro.features.billspayment.presentation

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.update
import kotlin.coroutines.resume

class MaintenanceFailureListener(
    private val cont: CancellableContinuation<Boolean>,
    private val viewModel: BillsPaymentViewModel
) : OnFailureListener {

    override fun onFailure(it: Exception) {
        cont.resume(false)
        viewModel._landingState.update { it.copy(isLoading = false) }
    }
}
