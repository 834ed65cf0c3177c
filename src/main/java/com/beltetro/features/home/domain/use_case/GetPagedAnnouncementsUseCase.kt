package com.beltetro.features.home.domain.use_case

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.beltetro.features.home.data.datasource.remote.AnnouncementPagingSource
import com.beltetro.features.home.domain.model.Announcement
import com.beltetro.shared.base.BaseUseCase
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow

class GetPagedAnnouncementsUseCase @Inject constructor(
    private val pagingSourceProvider: Provider<AnnouncementPagingSource>
) : BaseUseCase<String, Flow<PagingData<Announcement>>> {

    override fun execute(params: String): Flow<PagingData<Announcement>> {
        // Paging takes a new source for each generation, and the query is set on each one.
        // Pages hold 10 items, the first load also fetches 10, and the next page loads when 3
        // items remain.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 3,
                initialLoadSize = 10
            ), pagingSourceFactory = {
                pagingSourceProvider.get().apply {
                    query = params
                }
            }
        ).flow
    }

}
