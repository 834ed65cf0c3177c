/*
 * Turns connectivity callbacks into availability values sent to a flow producer. It tracks every
 * available network, so false is sent only when the last one is lost.
 */
package com.beltetro.shared.helpers

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope

class NetworkAvailabilityCallback(
    private val scope: ProducerScope<Boolean>
) : ConnectivityManager.NetworkCallback() {

    private val networks = mutableSetOf<Network>()

    override fun onAvailable(network: Network) {
        synchronized(networks) { networks.add(network) }
        scope.trySend(true)
    }

    override fun onLost(network: Network) {
        // The remove and the emptiness check share one lock. For example, with two networks up,
        // losing one sends true.
        val anyLeft = synchronized(networks) { networks.remove(network); networks.isNotEmpty() }
        scope.trySend(anyLeft)
    }
}
