/*
 * Stores each emitted building list in the view model's form state, replacing the old list and
 * leaving all other state as it was. The body is the same as BuildingsCollector.
 */
package com.beltetro.features.workpermit.presentation

import com.beltetro.shared.models.Item

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class OnActionBuildingsCollector(private val viewModel: WorkPermitViewModel) : FlowCollector<List<Item>> {
    override suspend fun emit(buildings: List<Item>) {
        viewModel._workPermitState.update {
            it.copy(
                workPermitFormState = it.workPermitFormState.copy(buildings = buildings)
            )
        }
    }
}
