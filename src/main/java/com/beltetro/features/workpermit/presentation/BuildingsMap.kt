/*
 * Turns a stream of work permit states into a stream of building item lists by passing each state
 * through BuildingsMapCollector.
 */
package com.beltetro.features.workpermit.presentation

import com.beltetro.shared.models.Item

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BuildingsMap(private val flow: Flow<WorkPermitState>) : Flow<List<Item>> {
    override suspend fun collect(collector: FlowCollector<List<Item>>) {
        flow.collect(BuildingsMapCollector(collector))
    }
}
