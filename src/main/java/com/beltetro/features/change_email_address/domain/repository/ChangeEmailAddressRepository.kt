/*
 * Declares the suspend operations for changing an account email: requesting the change, resending
 * and verifying a one-time pin, and validating an address. Each operation returns a Result whose
 * failure type is DataError.Network, so callers branch on success or network error.
 */
package com.beltetro.features.change_email_address.domain.repository

import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.change_email_address.domain.model.ChangeEmailAddress

interface ChangeEmailAddressRepository {

    suspend fun updateChangeEmail(
        email: String,
    ): Result<ChangeEmailAddress, DataError.Network>

    /**
     * Success carries Unit, so callers learn only whether the resend succeeded or failed.
     */
    suspend fun resendVerificationCode(
        accountActionType: String,
        email: String,
    ): Result<Unit, DataError.Network>

    suspend fun verifyCode(
        accountActionType: String,
        email: String,
        oneTimePinCode: String
    ): Result<ChangeEmailAddress, DataError.Network>

    suspend fun validateEmail(
        email: String,
    ): Result<Map<String, String>, DataError.Network>
}
