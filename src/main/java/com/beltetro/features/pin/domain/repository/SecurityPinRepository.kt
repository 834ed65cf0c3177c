/*
 * Declares one suspend call that takes a PIN string and returns a flow of NetworkResource wrappers
 * around a possibly null SecurityPin.
 */
package com.beltetro.features.pin.domain.repository

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.pin.domain.model.SecurityPin
import kotlinx.coroutines.flow.Flow

interface SecurityPinRepository {
    suspend fun getAndValidatePin(pin: String): Flow<NetworkResource<SecurityPin?>>
}
