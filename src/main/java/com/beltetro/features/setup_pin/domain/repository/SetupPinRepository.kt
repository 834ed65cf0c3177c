package com.beltetro.features.setup_pin.domain.repository

import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result

interface SetupPinRepository {
    /**
     * Both PINs go in one call. A failure comes back as DataError.Network inside Result.
     */
    suspend fun changePin(currentPin: String, newPin: String): Result<Unit, DataError.Network>
}
