/*
 * Declares a public list composable that takes work permit details and an action callback, and a
 * private item composable with no parameters.
 */
package com.beltetro.features.workpermit.presentation.components

import androidx.compose.runtime.Composable

import com.beltetro.features.workpermit.presentation.WorkPermitAction
import com.beltetro.features.workpermit.presentation.models.WorkPermitDetails

@Composable
fun WorkPermitList(
    onAction: (WorkPermitAction) -> Unit,
    workPermits: List<WorkPermitDetails>
) {

}

@Composable
private fun WorkPermitItem() {

}
