/*
 * Builds a paged stream of electronic history items narrowed by one string filter. Whenever the
 * pager needs a fresh source, it draws a new paging source from the injected provider and sets the
 * filter on it. This keeps every source generation on the same filter.
 */
package com.beltetro.features.electronic_history.domain.use_case

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.beltetro.features.electronic_history.data.datasource.remote.ElectronicHistoryPagingSource
import com.beltetro.features.electronic_history.domain.model.ElectronicHistoryItem
import com.beltetro.shared.base.BaseUseCase

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.flow.Flow

class GetPagedElectronicHistoryUseCase @Inject constructor(
    private val pagingSourceProvider: Provider<ElectronicHistoryPagingSource>
): BaseUseCase<String, Flow<PagingData<ElectronicHistoryItem>>> {

   /**
    * Loads go in pages of 10, and the first load is also 10. The next page is requested once the
    * reader is within 3 items of the loaded end. Every call builds a new Pager, so the returned
    * flow should be collected or cached once.
    */
   override fun execute(params: String): Flow<PagingData<ElectronicHistoryItem>> {
       // Paging takes a new source for each generation; the filter goes on it before its first load.
       return Pager(
           config = PagingConfig(
               pageSize = 10,
               prefetchDistance = 3,
               initialLoadSize = 10
           ),
           pagingSourceFactory = { pagingSourceProvider.get().apply { setFilter(params) } }
       ).flow
    }
}
