package com.beltetro.features.merge_account.domain.repository

import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.merge_account.domain.model.MergeAccount

interface MergeAccountRepository {
    suspend fun validateEmail (emailAddress: String) : Result<Map<String, String>, DataError.Network>
    suspend fun resendVerificationCode (emailAddress: String, username: String) : Result<Unit, DataError.Network>
    /**
     * Only this call returns account details, which the mapper fills in after decrypting them.
     */
    suspend fun verifyCode (
        emailAddress: String,
        username: String,
        oneTimePinCode: String
    ) : Result<MergeAccount, DataError.Network>

    /**
     * Takes only the pin, so it relies on the earlier verification step.
     */
    suspend fun confirmMergeAccount (
        oneTimePinCode: String
    ) : Result<Map<String, String>, DataError.Network>
}
