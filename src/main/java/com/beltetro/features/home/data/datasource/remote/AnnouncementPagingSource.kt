/*
 * Loads announcements page by page for Paging: each load sends page, size and query to the
 * repository, maps the body to domain models and derives neighbouring keys; failures become error
 * results, while cancellation propagates.
 */
package com.beltetro.features.home.data.datasource.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.beltetro.features.home.data.mapper.mapToDomainModel
import com.beltetro.features.home.domain.model.Announcement
import com.beltetro.features.home.domain.repository.HomeRepository
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.delay

class AnnouncementPagingSource @Inject constructor(
    private val repository: HomeRepository
) : PagingSource<Int, Announcement>() {
    /**
     * Set this before the first load; if it is unset, the read throws and load returns an error.
     */
    lateinit var query: String

    /**
     * A closest page with prevKey 2 gives 3; one with prevKey null and nextKey 1 gives 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Announcement>): Int? {
        // page the refresh continues from after the paging source gets invalidated
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { page ->
                page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Announcement> {
        try {
            // key is the page number
            val position = params.key ?: 0
            // No key, as on the first load, means page 0.
            val queryParams = hashMapOf<String, Any>(
                "page" to position,
                "size" to params.loadSize,
                "query" to query
            )

            val response = repository.getAnnouncements(
                queryParams = queryParams
            )
            // Each page returns one second after the response arrives.
            delay(1000)

            if (!response.isSuccessful) {
                return LoadResult.Error(Exception("HTTP ${response.code()}"))
            }

            val result = response.body()
            val announcementList = result?.content?.map {
                it.mapToDomainModel()
            } ?: emptyList()

            val prevKey = if (position == 0) null else position - 1
            // Taken from the server's pageNumber, not position, e.g. 3 gives 4; it is null, ending
            // the list, when the body is missing, last is true or pageable is absent.
            val nextKey = if (result == null || result.last) null else result.pageable?.pageNumber?.plus(1)

            return LoadResult.Page(
                data = announcementList,
                prevKey = prevKey,
                nextKey = nextKey
            )

        } catch (e: CancellationException) {
            // Keeps coroutine cancellation from being reported as a load error.
            throw e
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }

    }
}
