/*
 * Receives work permit states and forwards only each state's list search value to the wrapped
 * string collector.
 */
package com.beltetro.features.workpermit.presentation

import kotlinx.coroutines.flow.FlowCollector

class SearchValueCollector(private val collector: FlowCollector<String>) :
    FlowCollector<WorkPermitState> {
    override suspend fun emit(value: WorkPermitState) {
        val searchValue = value.workPermitListState.searchValue
        collector.emit(searchValue)
    }
}
