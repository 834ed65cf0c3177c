/*
 * Stores each emitted unit list in the view model's form state, replacing the previous units and
 * leaving every other field unchanged.
 */
package com.beltetro.features.workpermit.presentation

import com.beltetro.shared.models.Item

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class OnActionUnitsCollector(private val viewModel: WorkPermitViewModel) : FlowCollector<List<Item>> {
    override suspend fun emit(units: List<Item>) {
        viewModel._workPermitState.update {
            it.copy(
                workPermitFormState = it.workPermitFormState.copy(units = units)
            )
        }
    }
}
