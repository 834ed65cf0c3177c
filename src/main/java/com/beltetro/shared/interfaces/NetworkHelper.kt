/*
 * Exposes internet availability as a Flow of Boolean values for observers.
 */
package com.beltetro.shared.interfaces

import kotlinx.coroutines.flow.Flow

interface NetworkHelper {

    fun isInternetAvailable(): Flow<Boolean>
}
