package com.beltetro.shared.helpers

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope

/**
 * Called on a system thread.
 */
class NetworkAvailabilityCallback(
    private val scope: ProducerScope<Boolean>
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        // trySend does not suspend, which suits a non-suspending callback.
        scope.trySend(true)
    }

    override fun onLost(network: Network) {
        scope.trySend(false)
    }
}
