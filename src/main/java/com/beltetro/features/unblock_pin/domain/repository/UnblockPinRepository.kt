package com.beltetro.features.unblock_pin.domain.repository

import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result

/**
 * Both calls return Unit on success and a network DataError on failure.
 */
interface UnblockPinRepository {
    suspend fun requestConfirmPinCode(
        userId: String,
        token: String,
        pinCode: String
    ): Result<Unit, DataError.Network>

    suspend fun requestResendPinCode(
        userId: String,
        token: String
    ): Result<Unit, DataError.Network>
}
