/*
 * Turns a work permit state flow into a string flow by collecting it through SearchValueCollector.
 */
package com.beltetro.features.workpermit.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchValueFlow(private val flow: Flow<WorkPermitState>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(SearchValueCollector(collector))
    }
}
