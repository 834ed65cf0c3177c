/*
 * Turns the household HTTP service calls into domain results. Each suspend method returns a cold
 * Flow that first emits Loading, then makes one service call. It then emits either an Error whose
 * message comes from converterHelper, or a Success or SuccessWithResult carrying data mapped
 * through the injected mappers. Exceptions are caught inside the flow and reported as Error with
 * the HttpException status code, or 500 for anything else. A non-suspending listing method instead
 * builds a PagingSource that walks the same list endpoint by zero-based page index; the class
 * keeps no state between calls, and each collection of a flow repeats its call.
 */
package com.beltetro.features.household.data.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.household.data.datasource.HouseholdService
import com.beltetro.features.household.data.dto.CancelHouseholdMemberRequestDTO
import com.beltetro.features.household.data.dto.GetHouseholdDetailsResponseDTO
import com.beltetro.features.household.data.dto.UpdateHouseholdReactivateRequestDTO
import com.beltetro.features.household.data.mapper.CreateHouseholdRequestMapper
import com.beltetro.features.household.data.mapper.GetHouseholdMapper
import com.beltetro.features.household.data.mapper.PageableHouseholdMapper
import com.beltetro.features.household.data.mapper.UpdateHouseholdRequestMapper
import com.beltetro.features.household.domain.enum_.HouseholdStatus
import com.beltetro.features.household.domain.model.Household
import com.beltetro.features.household.domain.repository.HouseholdRepository
import com.beltetro.features.sample.data.dto.GetPageableHouseholdResponseDTO
import com.beltetro.shared.interfaces.ConverterHelper
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.models.Pageable

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException
import retrofit2.Response

/**
 * Implements HouseholdRepository over HouseholdService. The mappers convert between Household and
 * the request or response DTOs, dateTimeHelper reformats leasing dates, and converterHelper turns
 * a numeric status code into the error message shown to callers.
 */
class HouseholdRepositoryImpl(
    private val service: HouseholdService,
    private val dateTimeHelper: DateTimeHelper,
    private val converterHelper: ConverterHelper,
    private val createHouseholdRequestMapper: CreateHouseholdRequestMapper,
    private val updateHouseholdRequestMapper: UpdateHouseholdRequestMapper,
    private val getPageableHouseholdMapper: PageableHouseholdMapper,
    private val getHouseholdMapper: GetHouseholdMapper
) : HouseholdRepository {

    /**
     * Loads one page on demand, forwarding page, size, query and values to the service unchanged,
     * and emits Loading followed by a single Error or SuccessWithResult holding the mapped
     * Pageable.
     */
    override suspend fun getPageableHousehold(
        page: Int,
        size: Int,
        query: String,
        values: String
    ): Flow<NetworkResource<Pageable<Household>>> = flow {
        // Inform loading
        emit(NetworkResource.Loading())
        // Any exception from the call or the mapping lands in the catch below. An HttpException
        // contributes its own status code; any other exception, such as a network failure, is
        // reported as code 500 before conversion to a message.
        try {
            // Call APi
            val response: Response<GetPageableHouseholdResponseDTO> =
                service.getPageableHousehold(page, size, query, values)
            val body = response.body()

            // The error branch is taken only when the response is unsuccessful and also has no
            // body; the value converted into the message is the response's HTTP status code.
            if (!response.isSuccessful && body == null) {
                // Emit
                emit(
                    NetworkResource.Error(
                        message = converterHelper.convertStatusCode(response.code())
                    )
                )
            } else {
                // Map to model
                val result = getPageableHouseholdMapper.map(body!!)
                // Emit
                emit(NetworkResource.SuccessWithResult(result))
            }
        } catch (exception: Exception) {
            // Emit
            emit(
                NetworkResource.Error(
                    message = converterHelper.convertStatusCode(
                        (exception as? HttpException)?.code() ?: 500
                    )
                )
            )
        }
    }


    /**
     * Only builds the source, so it needs no suspend. The query and values are captured once and
     * reused for every page load, so a changed query needs a new PagingSource.
     */
    override fun getPageableHousehold(
        query: String,
        values: String
    ): PagingSource<Int, Household> =
        object : PagingSource<Int, Household>() {

            // After invalidation, picks the page nearest the last accessed position and recovers
            // that page's own index from its neighbours. Returns null when there is no anchor, so
            // load falls back to page 0.
            override fun getRefreshKey(state: PagingState<Int, Household>): Int? {
                return state.anchorPosition?.let { anchorPosition ->
                    val anchorPage = state.closestPageToPosition(anchorPosition)
                    // The prevKey + 1 form covers every page but the first; on page 0, where
                    // prevKey is null, nextKey - 1 gives the index instead. Example: a closest
                    // page with prevKey 2 refreshes from page 3.
                    anchorPage?.prevKey?.plus(1)
                        ?: anchorPage?.nextKey?.minus(1)
                }
            }

            // A null key marks the initial load and is treated as page 0. params.loadSize becomes
            // the page size, and the Paging library may ask for a different size on the initial
            // load than on later appends.
            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Household> {
                (params.key ?: 0).let { page ->
                    val size = params.loadSize
                    println("params.loadSize ${params.loadSize}")
                    return try {
                        // Call API
                        val response = service.getPageableHousehold(
                            page,
                            size,
                            query,
                            values
                        )
                        val body = response.body()

                        // Unlike the flow methods, either an unsuccessful status or a missing body
                        // fails the load. The error wraps an HttpException built from the
                        // response, so the UI can read its status code.
                        if (!response.isSuccessful || body == null) {
                            // Return error
                            LoadResult.Error(HttpException(response))
                        } else {
                            // Map to model
                            val result = getPageableHouseholdMapper.map(body)
                            // Map safe next and prev keys
                            val prevKey = if (page > 0) page - 1 else null
                            // Example: page 2 with hasNext true gives prevKey 1 and nextKey 3.
                            // Page 0 always has a null prevKey, and hasNext false sets nextKey to
                            // null, which ends appending.
                            val nextKey = if (result.hasNext!!) page + 1 else null
                            // Return results
                            LoadResult.Page(result.pages, prevKey, nextKey)
                        }
                    } catch (exception: Exception) {
                        // Cancellation is rethrown so that a cancelled load stops the paging
                        // coroutine instead of showing up as a load error.
                        if (exception is CancellationException) throw exception
                        // Return error
                        LoadResult.Error(exception)
                    }
                }
            }
        }


    /**
     * Emits Loading, then Success without data or an Error.
     */
    override suspend fun createHousehold(household: Household): Flow<NetworkResource<Unit>> =
        flow {
            // Inform loading
            emit(NetworkResource.Loading())
            try {
                // The request is built inside try, so an exception from the mapper is also
                // reported as an Error with code 500.
                val request = createHouseholdRequestMapper.map(household)
                val response = service.createHousehold(request)
                // The body is read only for the null check below; its content is never passed on.
                val body = response.body()

                if (!response.isSuccessful && body == null) {
                    emit(
                        NetworkResource.Error(
                            message = converterHelper.convertStatusCode(response.code())
                        )
                    )
                } else {
                    emit(NetworkResource.Success())
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                emit(
                    NetworkResource.Error(
                        message = converterHelper.convertStatusCode(
                            (exception as? HttpException)?.code() ?: 500
                        )
                    )
                )
            }
        }

    /**
     * Fetches one household by id and maps the response DTO to Household through
     * getHouseholdMapper. It follows the same Loading, then Error or SuccessWithResult sequence
     * and the same error codes as the single-page fetch.
     */
    override suspend fun getHouseholdDetails(id: Int): Flow<NetworkResource<Household>> = flow {
        // Inform loading
        emit(NetworkResource.Loading())
        try {
            // Call APi
            val response: Response<GetHouseholdDetailsResponseDTO> =
                service.getHouseholdDetails(id)
            val body = response.body()

            if (!response.isSuccessful && body == null) {
                // Emit
                emit(
                    NetworkResource.Error(
                        message = converterHelper.convertStatusCode(response.code())
                    )
                )
            } else {
                val result = getHouseholdMapper.map(body!!)
                // Emit
                emit(NetworkResource.SuccessWithResult(result))
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Emit
            emit(
                NetworkResource.Error(
                    message = converterHelper.convertStatusCode(
                        (exception as? HttpException)?.code() ?: 500
                    )
                )
            )
        }
    }

    /**
     * Sends the chosen HouseholdStatus as its enum constant name inside
     * CancelHouseholdMemberRequestDTO, with the id converted to a String for the service. Emits
     * Loading, then Success without data or an Error.
     */
    override suspend fun updateCancelCreateHousehold(
        id: Int,
        status: HouseholdStatus
    ): Flow<NetworkResource<Unit>> =
        flow {
            emit(NetworkResource.Loading())
            try {
                val response = service.updateCancelCreateHousehold(
                    id = id.toString(),
                    request = CancelHouseholdMemberRequestDTO(status.name)
                )
                val body = response.body()

                if (!response.isSuccessful && body == null) {
                    emit(
                        NetworkResource.Error(
                            message = converterHelper.convertStatusCode(response.code())
                        )
                    )
                } else {
                    emit(NetworkResource.Success())
                }
            } catch (exception: Exception) {
                emit(
                    NetworkResource.Error(
                        message = converterHelper.convertStatusCode(
                            (exception as? HttpException)?.code() ?: 500
                        )
                    )
                )
            }
        }

    /**
     * Same flow shape as createHousehold, but targets an existing household by id, passed to the
     * service as a String.
     */
    override suspend fun updateHousehold(
        id: Int,
        household: Household
    ): Flow<NetworkResource<Unit>> =
        flow {
            emit(NetworkResource.Loading())
            try {
                // The update request is mapped inside try, so a mapping exception becomes an Error
                // with code 500 rather than escaping the flow.
                val response = service.updateHousehold(
                    id = id.toString(),
                    request = updateHouseholdRequestMapper.map(household)
                )
                val body = response.body()

                if (!response.isSuccessful && body == null) {
                    emit(
                        NetworkResource.Error(
                            message = converterHelper.convertStatusCode(response.code())
                        )
                    )
                } else {
                    emit(NetworkResource.Success())
                }
            } catch (exception: Exception) {
                emit(
                    NetworkResource.Error(
                        message = converterHelper.convertStatusCode(
                            (exception as? HttpException)?.code() ?: 500
                        )
                    )
                )
            }
        }

    /**
     * Leasing dates arrive as text in "MM/dd/yyyy" and are sent as "yyyy-MM-dd". Unlike the other
     * update calls, the id is passed to the service as an Int.
     */
    override suspend fun updateReactivateHousehold(
        id: Int,
        leasingStartDate: String,
        leasingEndDate: String
    ): Flow<NetworkResource<Unit>> =
        flow {
            emit(NetworkResource.Loading())
            try {
                // Each date is parsed with the input pattern and re-formatted with the output
                // pattern. This runs inside try, so if parseDate throws on text that doesn't
                // match, the catch below reports it as code 500.
                val leasingStartDateFormated = dateTimeHelper.formatDate(
                    date = dateTimeHelper.parseDate(leasingStartDate, "MM/dd/yyyy"),
                    pattern = "yyyy-MM-dd"
                )

                val leasingEndDateFormated = dateTimeHelper.formatDate(
                    date = dateTimeHelper.parseDate(leasingEndDate, "MM/dd/yyyy"),
                    pattern = "yyyy-MM-dd"
                )

                // Named arguments are used here, so the end date can be listed before the start
                // date without mixing them up.
                val response = service.updateReactivateHousehold(
                    id = id,
                    request = UpdateHouseholdReactivateRequestDTO(
                        leasingEndDate = leasingEndDateFormated,
                        leasingStartDate = leasingStartDateFormated
                    )
                )
                val body = response.body()

                if (!response.isSuccessful && body == null) {
                    emit(
                        NetworkResource.Error(
                            message = converterHelper.convertStatusCode(response.code())
                        )
                    )
                } else {
                    emit(NetworkResource.Success())
                }
            } catch (exception: Exception) {
                emit(
                    NetworkResource.Error(
                        message = converterHelper.convertStatusCode(
                            (exception as? HttpException)?.code() ?: 500
                        )
                    )
                )
            }
        }
}
