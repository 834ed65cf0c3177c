/*
 * Turns each emitted state into building items and passes them on to the wrapped collector.
 */
package com.beltetro.features.workpermit.presentation

import com.beltetro.shared.models.Item

import kotlinx.coroutines.flow.FlowCollector

class BuildingsMapCollector(private val collector : FlowCollector<List<Item>>) : FlowCollector<WorkPermitState> {
    override suspend fun emit(state: WorkPermitState) {
        // If the property or its building list is null, an empty list is still emitted.
        collector.emit(state.property?.buildings?.map {
            Item(code = it.code, id = it.id, name = it.name)
        } ?: emptyList())
    }
}
