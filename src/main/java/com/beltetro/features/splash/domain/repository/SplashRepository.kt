/*
 * Contract for the app-version check, returning a Result of String data or DataError.Network
 * errors.
 */
package com.beltetro.features.splash.domain.repository

import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.splash.domain.model.CheckVersionRequest

interface SplashRepository {
    suspend fun checkAppVersion(request: CheckVersionRequest): Result<String, DataError.Network>
}
