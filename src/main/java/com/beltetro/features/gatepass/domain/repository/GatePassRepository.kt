/*
 * Declares the data contract for gate passes: a search-filtered paged source keyed by Int, plus
 * creation and detail lookup, each returning a network-typed result.
 */
package com.beltetro.features.gatepass.domain.repository

import androidx.paging.PagingSource
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.gatepass.domain.model.GatePass

interface GatePassRepository {
    fun getPageableGatePass(search: String): PagingSource<Int, GatePass>
    suspend fun createGatePass(gatePass: GatePass): Result<Unit, DataError.Network>
    suspend fun getGatePassDetails(gatePassId: Int): Result<GatePass, DataError.Network>
}
