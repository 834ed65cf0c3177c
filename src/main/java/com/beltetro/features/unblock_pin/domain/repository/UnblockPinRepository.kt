/*
 * Domain contract for confirming a PIN code and requesting a new one. Both calls suspend and
 * return a Result holding Unit on success or a DataError.Network on failure.
 */
package com.beltetro.features.unblock_pin.domain.repository

import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result

interface UnblockPinRepository {
    suspend fun requestConfirmPinCode(
        email: String,
        pinCode: String,
        pinCodeType: String
    ): Result<Unit, DataError.Network>

    suspend fun requestResendPinCode(
        email: String,
        pinCodeType: String
    ): Result<Unit, DataError.Network>
}
