/*
 * Declares the work-permit data operations that implementations must supply: creating a permit,
 * fetching one by id, paging through permits matching a query, and loading the list, a creation
 * built from form state, and details shaped as screen state. Some calls return a single Result
 * carrying a network error type, while others return a Flow of NetworkResource.
 */
package com.beltetro.features.workpermit.domain.repository

import androidx.paging.PagingSource
import com.beltetro.core.resource.NetworkResource
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.workpermit.data.dto.CreateWorkPermitResponseDTO
import com.beltetro.features.workpermit.domain.model.WorkPermit
import com.beltetro.features.workpermit.domain.model.WorkPermitInformation
import com.beltetro.features.workpermit.presentation.workpermit_details.WorkPermitDetailsState
import com.beltetro.features.workpermit.presentation.workpermit_form.WorkPermitFormState
import kotlinx.coroutines.flow.Flow

interface WorkPermitRepository {
    suspend fun createWorkPermit(workPermit: WorkPermit): Result<Unit, DataError.Network>
    suspend fun getWorkPermitDetails(id: Int): Result<WorkPermit, DataError.Network>
    /**
     * This is not a suspend function, since it only builds a PagingSource with Int page keys;
     * loading happens later, when the paging library calls it.
     */
    fun getPageableWorkPermit(query: String): PagingSource<Int, WorkPermit>
    suspend fun getWorkPermitList(): Flow<NetworkResource<List<WorkPermitInformation>>>
    suspend fun createNewWorkPermitForAPIRequest(workPermitFormState: WorkPermitFormState): Flow<NetworkResource<CreateWorkPermitResponseDTO>>
    suspend fun getWorkPermitInformationForViewModelState(permitId: String): Flow<NetworkResource<WorkPermitDetailsState>>

}
