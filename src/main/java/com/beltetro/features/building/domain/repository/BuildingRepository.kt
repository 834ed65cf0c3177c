/*
 * Fetches a property's buildings by property code, suspending and yielding either the list or a
 * network DataError.
 */
package com.beltetro.features.building.domain.repository

import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.building.domain.model.Building

interface BuildingRepository {
    suspend fun getBuildings (propertyCode: String) : Result<List<Building>, DataError.Network>
}
