/*
 * Unwraps each Firebase snapshot into a ShuttleLocation using ShuttleLocationTypeToken and hands
 * it to the wrapped collector; snapshots that decode to null are skipped silently.
 */
package com.beltetro.features.rideshare.presentation

import com.google.firebase.database.DataSnapshot
import com.beltetro.features.rideshare.domain.model.ShuttleLocation

import kotlinx.coroutines.flow.FlowCollector

// USES: collector  (constructor param)
internal class ShuttleLocationCollector(
    private val collector: FlowCollector<ShuttleLocation>
) : FlowCollector<DataSnapshot> {
    override suspend fun emit(value: DataSnapshot) {
        value.getValue(ShuttleLocationTypeToken())?.let { collector.emit(it) }
    }
}
