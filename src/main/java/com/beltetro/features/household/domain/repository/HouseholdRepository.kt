/*
 * Defines the data contract for household records: create, cancel a creation by setting a status,
 * edit, reactivate with a leasing start and end date, fetch one by id, and list. Each suspend
 * method returns a Flow of NetworkResource, which callers collect to observe the outcome. Listing
 * comes either as a single page request or as a PagingSource for paged lists.
 */
package com.beltetro.features.household.domain.repository

import androidx.paging.PagingSource
import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.household.domain.enum_.HouseholdStatus
import com.beltetro.features.household.domain.model.Household
import com.beltetro.shared.models.Pageable
import kotlinx.coroutines.flow.Flow

interface HouseholdRepository {
    suspend fun createHousehold(household: Household): Flow<NetworkResource<Unit>>
    suspend fun updateCancelCreateHousehold(
        id: Int,
        status: HouseholdStatus
    ): Flow<NetworkResource<Unit>>

    suspend fun updateHousehold(
        id: Int,
        household: Household
    ): Flow<NetworkResource<Unit>>

    suspend fun updateReactivateHousehold(
        id: Int,
        leasingStartDate: String,
        leasingEndDate: String
    ): Flow<NetworkResource<Unit>>


    suspend fun getHouseholdDetails(
        id: Int
    ): Flow<NetworkResource<Household>>

    /**
     * With no arguments this asks for the first page (index 0) of 10 items, with empty search and
     * sort strings.
     */
    suspend fun getPageableHousehold(
        page: Int = 0,
        size: Int = 10,
        search: String = "",
        sort: String = ""
    ): Flow<NetworkResource<Pageable<Household>>>


    /**
     * This overload is not suspend and takes no page or size. It returns a PagingSource keyed by
     * Int, which the paging library drives itself.
     */
    fun getPageableHousehold(
        search: String,
        sort: String
    ): PagingSource<Int, Household>
}
