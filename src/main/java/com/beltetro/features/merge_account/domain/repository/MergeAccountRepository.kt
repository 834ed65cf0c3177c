/*
 * Declares the network steps of the merge-account flow: validating an e-mail, resending or
 * verifying a one-time code, and confirming the merge. Each step returns a Result holding either
 * data or a DataError.Network.
 */
package com.beltetro.features.merge_account.domain.repository

import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.merge_account.domain.model.MergeAccount

interface MergeAccountRepository {
    suspend fun validateEmail (emailAddress: String) : Result<Map<String, String>, DataError.Network>
    suspend fun resendVerificationCode (emailAddress: String, accountActionType: String) : Result<Unit, DataError.Network>
    /**
     * Only this step yields a MergeAccount.
     */
    suspend fun verifyCode (
        emailAddress: String,
        accountActionType: String,
        oneTimePinCode: String
    ) : Result<MergeAccount, DataError.Network>

    /**
     * Takes only the verified e-mail, so it relies on the earlier verification step.
     */
    suspend fun confirmMergeAccount (
        emailAddress: String
    ) : Result<Map<String, String>, DataError.Network>
}
