/*
 * Writes each emitted list of units into the view model's form state through an atomic update that
 * keeps all other fields.
 */
package com.beltetro.features.workpermit.presentation

import com.beltetro.shared.models.Item

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class UnitsCollector(private val viewModel: WorkPermitViewModel) : FlowCollector<List<Item>> {
    override suspend fun emit(units: List<Item>) {
        viewModel._workPermitState.update {
            it.copy(
                workPermitFormState = it.workPermitFormState.copy(units = units)
            )
        }
    }
}
