package com.beltetro.features.gatepass.presentation

import com.beltetro.shared.models.Item
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [GatePassState] to the units of the buildings whose code matches the
 * building code selected in the gate pass form, as [Item]s, and emits them downstream.
 * An empty list is emitted when the state has no property or buildings.
 */
class UnitItemsCollector<R>(
    private val downstream: FlowCollector<R>,
    private val viewModel: GatePassViewModel
) : FlowCollector<GatePassState> {
    override suspend fun emit(value: GatePassState) {
        val mapped: List<Item> =
            if (value.property != null && value.property.buildings != null) {

            val filteredBuilding = value.property.buildings
                .filter {
                    // The building code comes from the view model's current form state, not from
                    // value, so it is read at emission time. Buildings with other codes are
                    // dropped.
                    it.code == viewModel._gatePassState.value.gatePassFormState.buildingCode.value
                }

            // Units of all matching buildings are joined in building order. If no building
            // matches, the emitted list is empty.
            filteredBuilding.flatMap {
                it.units
            }.map {
                Item(
                    code = it.code,
                    id = it.id,
                    name = it.name
                )

            }

        } else
        emptyList()
        (downstream as FlowCollector<List<Item>>).emit(mapped)
        
    }
}
