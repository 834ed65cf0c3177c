/*
 * Turns a stream of work permit states into unit item lists. UnitsMapCollector builds each list
 * and also reads the view model's selected building.
 */
package com.beltetro.features.workpermit.presentation

import com.beltetro.shared.models.Item

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnitsMap(
    private val flow: Flow<WorkPermitState>,
    private val viewModel: WorkPermitViewModel
) : Flow<List<Item>> {
    override suspend fun collect(collector: FlowCollector<List<Item>>) {
        flow.collect(UnitsMapCollector(collector, viewModel))
    }
}
