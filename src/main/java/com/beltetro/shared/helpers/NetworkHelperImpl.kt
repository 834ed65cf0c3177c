/*
 * Exposes internet availability as a cold flow. Each collector registers its own callback for
 * networks with the internet capability, receives true or false as networks come and go, and
 * unregisters when collection stops. The conflated buffer keeps only the latest value for a slow
 * collector, and flowOn runs the registration on the default dispatcher.
 */
package com.beltetro.shared.helpers

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.beltetro.shared.interfaces.NetworkHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

class NetworkHelperImpl @Inject constructor(
    private val application: Application
) : NetworkHelper {

    /**
     * No starting value is sent, so with no matching network a collector receives nothing until
     * one appears.
     */
    override fun isInternetAvailable(): Flow<Boolean> = callbackFlow {
        val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = NetworkAvailabilityCallback(this)

        cm.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            callback
        )

        // Cancellation will automatically unregister the callback
        awaitClose {
            cm.unregisterNetworkCallback(callback)
        }
    }.buffer(Channel.CONFLATED).flowOn(Dispatchers.Default)
}
