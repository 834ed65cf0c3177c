package com.beltetro.features.workpermit.presentation

import com.beltetro.shared.models.Item

import kotlinx.coroutines.flow.FlowCollector

class UnitsMapCollector(
    private val collector: FlowCollector<List<Item>>,
    private val viewModel: WorkPermitViewModel
) : FlowCollector<WorkPermitState> {
    /**
     * Units come only from buildings whose code equals the selected one; no match or no property
     * yields an empty list. Duplicate codes merge their units.
     */
    override suspend fun emit(state: WorkPermitState) {
        // The selected building code is read from the view model's current state, not from the emitted one.
        val allUnits = state.property?.buildings
            ?.filter { it.code == viewModel._workPermitState.value.workPermitFormState.buildingCode.value }
            ?.flatMap { it.units }
            ?.map { unit ->
                Item(
                    code = unit.code,
                    id = unit.id,
                    name = unit.name
                )
            } ?: emptyList()

        collector.emit(allUnits)
    }
}
