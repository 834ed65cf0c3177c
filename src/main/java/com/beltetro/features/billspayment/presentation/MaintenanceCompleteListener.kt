/*
 * Resumes a waiting coroutine with the maintenance flag once a Task finishes. On success it reads
 * the Boolean "isBillsPaymentMaintenance" from the view model's remote config; otherwise it
 * resumes with false. Either way, the landing screen's loading flag is cleared after the resume.
 */
package com.beltetro.features.billspayment.presentation

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.update
import kotlin.coroutines.resume

class MaintenanceCompleteListener<TResult : Any>(
    private val viewModel: BillsPaymentViewModel,
    private val cont: CancellableContinuation<Boolean>
) : OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            val isBillsPaymentMaintenance =
                viewModel.firebaseRemoteConfig.getBoolean("isBillsPaymentMaintenance")
            println("isBillsPaymentMaintenance: $isBillsPaymentMaintenance")
            cont.resume(isBillsPaymentMaintenance)
            viewModel._landingState.update { it.copy(isLoading = false) }
        } else {
            // A failed task is treated as not under maintenance.
            cont.resume(false)
            viewModel._landingState.update { it.copy(isLoading = false) }
        }
    }
}
