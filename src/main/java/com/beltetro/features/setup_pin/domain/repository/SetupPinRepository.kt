package com.beltetro.features.setup_pin.domain.repository

import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result

interface SetupPinRepository {
    /**
     * Sets the user's new PIN. A failure comes back as DataError.Network inside Result.
     */
    suspend fun changePin(email: String, pin: String): Result<Unit, DataError.Network>
}
