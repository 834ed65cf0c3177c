/*
 * Domain contract for deactivating an account or cancelling that request, returning success or a
 * network error.
 */
package com.beltetro.features.delete_account.domain.repository

import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result

interface DeleteAccountRepository {
  suspend fun deleteAccount(): Result<Unit, DataError.Network>
  suspend fun cancelDeleteAccount(): Result<Unit, DataError.Network>
}
