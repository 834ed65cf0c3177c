/*
 * Shows the work permit list loading shimmer by calling WorkPermitListShimmer with no arguments.
 */
package com.beltetro.features.workpermit.presentation

import androidx.compose.runtime.Composable

import com.beltetro.features.workpermit.presentation.workpermit_list.WorkPermitListShimmer

@Composable
fun WorkPermitListShimmerContent() {
    WorkPermitListShimmer()
}
