/*
 * Loads electronic entry history one page at a time for the Paging library. Each load sends the
 * page number, load size and current filter to the repository. It then maps each record to a
 * domain item and decrypts the resident's full name into it. The previous and next page keys come
 * from the request and the response. setFilter must be called before the first load.
 */
package com.beltetro.features.electronic_history.data.datasource.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.beltetro.features.electronic_history.data.mapper.mapToDomainModel
import com.beltetro.features.electronic_history.domain.model.ElectronicHistoryItem
import com.beltetro.features.electronic_history.domain.repository.ElectronicHistoryRepository
import com.beltetro.shared.interfaces.EncryptionHelper
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.delay

class ElectronicHistoryPagingSource @Inject constructor(
    private val repository: ElectronicHistoryRepository,
    private val encryptionHelper: EncryptionHelper,
) : PagingSource<Int, ElectronicHistoryItem>() {
    private  lateinit var filter: String
    /**
     * Picks the key to reload around the user's position. The anchored page's key is its prevKey
     * plus one, or its nextKey minus one when it has no previous page; for example, prevKey 2
     * gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, ElectronicHistoryItem>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { page ->
                page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
        };
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ElectronicHistoryItem> {
        return try {
            // A null key starts at page 0.
            val pageNumber = params.key ?: 0

            val queryParams = hashMapOf<String, Any>(
                "page" to pageNumber,
                "size" to params.loadSize,
                "filter" to filter
            )

            val dto = repository.getElectronicHistory(queryParams).body()

            delay(1_000)

            // A missing body gives an empty page rather than an error.
            val ehItems =
                dto?.content?.map {
                    it.mapToDomainModel().copy(
                        residentFullName = encryptionHelper.decrypt(it.residentFullName)
                        )
                    }
                    ?: emptyList()

            // Page 0 has no previous key, so paging never goes below it.
            val prev = if (pageNumber == 0) null else pageNumber - 1
            // The next key is the server's own page number plus one. It is null, which ends the
            // list, when last is true or when the body or pageable is absent.
            val next = if (dto?.last == false) dto.pageable?.pageNumber?.plus(1) else null

            LoadResult.Page(
                data = ehItems,
                prevKey = prev,
                nextKey = next
            )
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as a load
            // error.
            if (e is CancellationException) throw e
            LoadResult.Error(e)
        }
    }

    fun setFilter(filter: String) {
        this.filter = filter
    }

}
