/*
 * Presents a flow of Firebase snapshots as a flow of ShuttleLocation values, decoding lazily. Each
 * collect subscribes to the source through a fresh ShuttleLocationCollector.
 */
package com.beltetro.features.rideshare.presentation

import com.google.firebase.database.DataSnapshot
import com.beltetro.features.rideshare.domain.model.ShuttleLocation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// USES: source  (constructor param)
internal class ShuttleLocationFlow(
    private val source: Flow<DataSnapshot>
) : Flow<ShuttleLocation> {
    override suspend fun collect(collector: FlowCollector<ShuttleLocation>) {
        source.collect(ShuttleLocationCollector(collector))
    }
}
