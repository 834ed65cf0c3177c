/*
 * Domain contract that suspends and yields either resident types or a network DataError.
 */
package com.beltetro.features.resident.domain.repository

import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.resident.domain.model.ResidentType

interface ResidentRepository {
    suspend fun getResidentTypes(): Result<List<ResidentType>, DataError.Network>
}
