/*
 * Takes each emitted list of buildings and stores it in the view model's form state, replacing the
 * previous list and leaving every other field unchanged.
 */
package com.beltetro.features.workpermit.presentation

import com.beltetro.shared.models.Item

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class BuildingsCollector(private val viewModel: WorkPermitViewModel) : FlowCollector<List<Item>> {
    override suspend fun emit(buildings: List<Item>) {
        viewModel._workPermitState.update {
            it.copy(
                workPermitFormState = it.workPermitFormState.copy(buildings = buildings)
            )
        }
    }
}
