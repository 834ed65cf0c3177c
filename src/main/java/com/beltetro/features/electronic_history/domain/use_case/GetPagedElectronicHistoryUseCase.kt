package com.beltetro.features.electronic_history.domain.use_case

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.beltetro.features.electronic_history.data.datasource.remote.ElectronicHistoryPagingSource
import com.beltetro.features.electronic_history.domain.model.ElectronicHistoryItem
import com.beltetro.shared.base.BaseUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetPagedElectronicHistoryUseCase @Inject constructor(
    private val pagingSource: ElectronicHistoryPagingSource
): BaseUseCase<String, Flow<PagingData<ElectronicHistoryItem>>> {

   override fun execute(params: String): Flow<PagingData<ElectronicHistoryItem>> {
       // Filter goes on the shared source before the Pager is built, so the first load uses it.
       pagingSource.setFilter(params)
       return Pager(
           config = PagingConfig(
               pageSize = 10,
               prefetchDistance = 3,
               initialLoadSize = 10
           ),
           pagingSourceFactory = { pagingSource }
       ).flow
    }
}
