/*
 * Suspend contract that submits a client name and property, yielding a string map or a network
 * DataError.
 */
package com.beltetro.features.emergency.domain.repository

import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result

interface EmergencyRepository {
    suspend fun requestEmergency(
        clientName: String,
        property: String
    ): Result<Map<String, String>, DataError.Network>
}
