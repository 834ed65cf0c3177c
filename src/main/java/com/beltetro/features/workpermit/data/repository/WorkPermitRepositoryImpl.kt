/*
 * Fetches work permits from a remote service and hands them to callers in three shapes: Flows of
 * NetworkResource, Paging 3 sources, and Result values. The three Flow methods emit Loading, then
 * a mapped success or an Error whose code goes through converterHelper. createWorkPermit and
 * getWorkPermitDetails pass their call through the file-level safeCall, which sorts exceptions and
 * HTTP status codes into DataError.Network values. The mapper fields turn request and response
 * DTOs into domain or screen-state models. The repository keeps no mutable state, so every call
 * stands alone.
 */
package com.beltetro.features.workpermit.data.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.google.gson.Gson
import com.beltetro.core.resource.NetworkResource
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.core.util.asEmptyDataResult
import com.beltetro.features.workpermit.data.datasource.WorkPermitDummyService
import com.beltetro.features.workpermit.data.datasource.WorkPermitService
import com.beltetro.features.workpermit.data.dto.CreateWorkPermitResponseDTO
import com.beltetro.features.workpermit.data.dto.GetWorkPermitInformationResponseDTO
import com.beltetro.features.workpermit.data.mapper.CreateWorkPermitRequestMapper
import com.beltetro.features.workpermit.data.mapper.GetPageableWorkPermitMapper
import com.beltetro.features.workpermit.data.mapper.GetWorkPermitDetailsMapper
import com.beltetro.features.workpermit.data.mapper.WorkPermitFormStateMapper
import com.beltetro.features.workpermit.data.mapper.WorkPermitInformationListMapper
import com.beltetro.features.workpermit.data.mapper.WorkPermitInformationMapper
import com.beltetro.features.workpermit.domain.model.WorkPermit
import com.beltetro.features.workpermit.domain.model.WorkPermitInformation
import com.beltetro.features.workpermit.domain.repository.WorkPermitRepository
import com.beltetro.features.workpermit.presentation.workpermit_details.WorkPermitDetailsState
import com.beltetro.features.workpermit.presentation.workpermit_form.WorkPermitFormState
import com.beltetro.shared.interfaces.ConverterHelper
import com.beltetro.shared.models.ErrorResponse

import java.net.SocketTimeoutException
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException

import retrofit2.HttpException
import retrofit2.Response

/**
 * Holds only injected collaborators; each public method builds its own request and result, so
 * calls can run in any order.
 */
class WorkPermitRepositoryImpl(
    private val service: WorkPermitService,
    private val converterHelper: ConverterHelper,
    private val workPermitListMapper: WorkPermitInformationListMapper,
    private val workPermitFormStateMapper: WorkPermitFormStateMapper,
    private val workPermitInformationMapper: WorkPermitInformationMapper,
    private val createWorkPermitRequestMapper: CreateWorkPermitRequestMapper,
    private val getPageableWorkPermitMapper: GetPageableWorkPermitMapper,
    private val getWorkPermitDetailsMapper: GetWorkPermitDetailsMapper,
    private val dummyService: WorkPermitDummyService,
) : WorkPermitRepository {

    /**
     * Nothing runs until the Flow is collected, and each collection makes a fresh request.
     */
    override suspend fun getWorkPermitList(): Flow<NetworkResource<List<WorkPermitInformation>>> =
        flow {
            try {
                // Loading is emitted before the call so the collector can show progress while it
                // waits.
                emit(NetworkResource.Loading())

                val response = service.getWorkPermitInformationList()
                // An error is emitted here only when the response is both unsuccessful and
                // bodiless; otherwise control falls through to the mapping step.
                if (!response.raw().isSuccessful && response.body() == null) {
                    emit(NetworkResource.Error(converterHelper.convertStatusCode(response.raw().code)))
                    return@flow
                }
                // A successful response with a null body throws at !! and ends in the catch below,
                // which reports it as status 500.
                emit(
                    NetworkResource.SuccessWithResult(
                        workPermitListMapper.map(
                            response.body()!!
                        )
                    )
                )
            } catch (e: Exception) {
                // An HttpException keeps its HTTP status; any other exception, including a failure
                // inside the mapper, is reported as 500.
                val statusCode = if (e is HttpException) e.code() else 500
                emit(NetworkResource.Error(converterHelper.convertStatusCode(statusCode)))
            }
        }

    /**
     * Works like getWorkPermitList, but looks up one permit by id and maps it straight into the
     * details screen state.
     */
    override suspend fun getWorkPermitInformationForViewModelState(id: String): Flow<NetworkResource<WorkPermitDetailsState>> =
        flow {
            try {
                emit(NetworkResource.Loading())

                val response = service.getWorkPermitInformation(id)
                if (!response.raw().isSuccessful && response.body() == null) {
                    emit(NetworkResource.Error(converterHelper.convertStatusCode(response.raw().code)))
                    return@flow
                }
                emit(
                    NetworkResource.SuccessWithResult(
                        workPermitInformationMapper.map(
                            response.body()!!
                        )
                    )
                )
            } catch (e: Exception) {
                // The stack trace is printed before the failure is turned into a converted error,
                // so the cause still appears in the log.
                e.printStackTrace()
                val statusCode = if (e is HttpException) e.code() else 500
                emit(NetworkResource.Error(converterHelper.convertStatusCode(statusCode)))
            }
        }

    /**
     * The form state is mapped to a request body before the call. The raw response DTO is emitted
     * without mapping, so callers get the server's create response as is.
     */
    override suspend fun createNewWorkPermitForAPIRequest(state: WorkPermitFormState): Flow<NetworkResource<CreateWorkPermitResponseDTO>> =
        flow {
            try {
                emit(NetworkResource.Loading())

                val response = service.createNewWorkPermit(workPermitFormStateMapper.map(state))
                if (!response.raw().isSuccessful && response.body() == null) {
                    emit(NetworkResource.Error(converterHelper.convertStatusCode(response.raw().code)))
                    return@flow
                }
                emit(NetworkResource.SuccessWithResult(response.body()!!))
            } catch (e: Exception) {
                // Both the message and the stack trace are logged. The emitted error carries only
                // the converted status code.
                println("===> Exception: ${e.message}")
                e.printStackTrace()
                val statusCode = if (e is HttpException) e.code() else 500
                emit(NetworkResource.Error(converterHelper.convertStatusCode(statusCode)))
            }
        }

    /**
     * Exceptions and status codes are sorted by safeCall, then the result is turned into a Unit
     * result through asEmptyDataResult.
     */
    override suspend fun createWorkPermit(workPermit: WorkPermit): Result<Unit, DataError.Network> {
        val response = safeCall {
            service.createNewWorkPermit(
                createWorkPermitRequestMapper.map(workPermit)
            )
        }
        return response.asEmptyDataResult()
    }

    /**
     * Builds a new PagingSource each time it is called. Pages are zero-based page indexes, and
     * query is passed unchanged to every page request.
     */
    override fun getPageableWorkPermit(query: String): PagingSource<Int, WorkPermit> {
        return object : PagingSource<Int, WorkPermit>() {
            /**
             * Returns null when nothing has been shown yet, so the refresh starts from load's
             * default page 0.
             */
            override fun getRefreshKey(state: PagingState<Int, WorkPermit>): Int? {
                val anchorPosition = state.anchorPosition ?: return null
                val page = state.closestPageToPosition(anchorPosition)
                // Rebuilds the page key at the anchor from a neighbour key. If prevKey is 2, the
                // result is 3; on the first page prevKey is null, so nextKey 1 minus 1 gives 0.
                return page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
            }

            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WorkPermit> {
                // A null key means the first load or a refresh without an anchor, so it starts at
                // page 0.
                val page = params.key ?: 0

                return try {
                    // The page size is fixed at 10 items and does not follow params.loadSize.
                    val response = service.getPageableWorkPermit(page, 10, query)
                    val responseBody = response.body()

                    // Here either condition is enough: a non-2xx status or a missing body becomes
                    // an error result wrapping an HttpException built from the response.
                    if (!response.raw().isSuccessful || responseBody == null) {
                        LoadResult.Error(HttpException(response))
                    } else {
                        val pageable = getPageableWorkPermitMapper.map(responseBody)

                        // Page 0 gets no prevKey, so paging stops going backwards there. nextKey
                        // is set only while the mapped page reports hasNext; for example, page 3
                        // with hasNext true gives nextKey 4.
                        LoadResult.Page(
                            data = pageable.pages,
                            prevKey = if (page > 0) page - 1 else null,
                            nextKey = if (pageable.hasNext!!) page + 1 else null
                        )
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so the Paging library can cancel a load that is no
                    // longer needed, instead of showing it as a load error.
                    if (e is CancellationException) throw e
                    LoadResult.Error(e)
                }
            }
        }
    }

    /**
     * The type argument is given explicitly so safeCall yields the raw details DTO, which is
     * mapped only on success.
     */
    override suspend fun getWorkPermitDetails(id: Int): Result<WorkPermit, DataError.Network> {
        return when (val result = safeCall<GetWorkPermitInformationResponseDTO> {
            service.getWorkPermitDetails(id)
        }) {
            is Result.Error -> {
                // The error and message are copied into a new Result.Error so they fit the
                // WorkPermit-typed result.
                Result.Error(result.error, result.message)
            }
            is Result.Success -> {
                val workPermit = getWorkPermitDetailsMapper.map(result.data)
                Result.Success(workPermit)
            }
        }
    }
}

// Runs a Retrofit call, turning thrown exceptions and non-2xx status codes into DataError.Network results.
private inline fun <T> safeCall(execute: () -> Response<T>): Result<T, DataError.Network> {
    // The catch order matters: the specific network, serialization and timeout types must come
    // before the general Exception, or they would all be reported as UNKNOWN.
    val response = try {
        execute()
    } catch (e: UnresolvedAddressException) {
        e.printStackTrace()
        return Result.Error(DataError.Network.NO_INTERNET)
    } catch (e: SerializationException) {
        e.printStackTrace()
        return Result.Error(DataError.Network.SERIALIZATION)
    } catch (e: SocketTimeoutException) {
        e.printStackTrace()
        return Result.Error(DataError.Network.TIMEOUT)
    } catch (e: Exception) {
        // Cancellation is rethrown so a cancelled coroutine stops instead of being reported as an
        // UNKNOWN network error.
        if (e is CancellationException) throw e
        e.printStackTrace()
        return Result.Error(DataError.Network.UNKNOWN)
    }

    // Reads the error body as an ErrorResponse so its errorMessage can travel with the error. Any
    // failure while reading or parsing, including a missing error body, leaves the message null.
    val errorMessage: String? = try {
        Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java).errorMessage
    } catch (e: Exception) {
        null
    }

    // Each status code maps to exactly one DataError.Network value. Codes not listed, such as 306
    // or 599, fall to UNKNOWN.
    return when (response.code()) {
        in 200..299 -> response.body()?.let { Result.Success(it) } ?: Result.Error(DataError.Network.UNKNOWN, errorMessage)
        300 -> Result.Error(DataError.Network.MULTIPLE_CHOICES, errorMessage)
        301 -> Result.Error(DataError.Network.MOVED_PERMANENTLY, errorMessage)
        302 -> Result.Error(DataError.Network.FOUND, errorMessage)
        303 -> Result.Error(DataError.Network.SEE_OTHER, errorMessage)
        304 -> Result.Error(DataError.Network.NOT_MODIFIED, errorMessage)
        305 -> Result.Error(DataError.Network.USE_PROXY, errorMessage)
        307 -> Result.Error(DataError.Network.TEMPORARY_REDIRECT, errorMessage)
        308 -> Result.Error(DataError.Network.PERMANENT_REDIRECT, errorMessage)
        400 -> Result.Error(DataError.Network.BAD_REQUEST, errorMessage)
        401 -> Result.Error(DataError.Network.UNAUTHORIZED, errorMessage)
        403 -> Result.Error(DataError.Network.FORBIDDEN, errorMessage)
        404 -> Result.Error(DataError.Network.NOT_FOUND, errorMessage)
        405 -> Result.Error(DataError.Network.METHOD_NOT_ALLOWED, errorMessage)
        406 -> Result.Error(DataError.Network.NOT_ACCEPTABLE, errorMessage)
        407 -> Result.Error(DataError.Network.PROXY_AUTHENTICATION_REQUIRED, errorMessage)
        408 -> Result.Error(DataError.Network.REQUEST_TIMEOUT, errorMessage)
        409 -> Result.Error(DataError.Network.CONFLICT, errorMessage)
        410 -> Result.Error(DataError.Network.GONE, errorMessage)
        411 -> Result.Error(DataError.Network.LENGTH_REQUIRED, errorMessage)
        412 -> Result.Error(DataError.Network.PRECONDITION_FAILED, errorMessage)
        413 -> Result.Error(DataError.Network.PAYLOAD_TOO_LARGE, errorMessage)
        414 -> Result.Error(DataError.Network.URI_TOO_LONG, errorMessage)
        415 -> Result.Error(DataError.Network.UNSUPPORTED_MEDIA_TYPE, errorMessage)
        416 -> Result.Error(DataError.Network.RANGE_NOT_SATISFIABLE, errorMessage)
        417 -> Result.Error(DataError.Network.EXPECTATION_FAILED, errorMessage)
        418 -> Result.Error(DataError.Network.IM_A_TEAPOT, errorMessage)
        421 -> Result.Error(DataError.Network.MISDIRECTED_REQUEST, errorMessage)
        422 -> Result.Error(DataError.Network.UNPROCESSABLE_ENTITY, errorMessage)
        423 -> Result.Error(DataError.Network.LOCKED, errorMessage)
        424 -> Result.Error(DataError.Network.FAILED_DEPENDENCY, errorMessage)
        425 -> Result.Error(DataError.Network.TOO_EARLY, errorMessage)
        426 -> Result.Error(DataError.Network.UPGRADE_REQUIRED, errorMessage)
        428 -> Result.Error(DataError.Network.PRECONDITION_REQUIRED, errorMessage)
        429 -> Result.Error(DataError.Network.TOO_MANY_REQUESTS, errorMessage)
        431 -> Result.Error(DataError.Network.REQUEST_HEADER_FIELDS_TOO_LARGE, errorMessage)
        451 -> Result.Error(DataError.Network.UNAVAILABLE_FOR_LEGAL_REASONS, errorMessage)
        500 -> Result.Error(DataError.Network.INTERNAL_SERVER_ERROR, errorMessage)
        501 -> Result.Error(DataError.Network.NOT_IMPLEMENTED, errorMessage)
        502 -> Result.Error(DataError.Network.BAD_GATEWAY, errorMessage)
        503 -> Result.Error(DataError.Network.SERVICE_UNAVAILABLE, errorMessage)
        504 -> Result.Error(DataError.Network.GATEWAY_TIMEOUT, errorMessage)
        505 -> Result.Error(DataError.Network.HTTP_VERSION_NOT_SUPPORTED, errorMessage)
        506 -> Result.Error(DataError.Network.VARIANT_ALSO_NEGOTIATES, errorMessage)
        507 -> Result.Error(DataError.Network.INSUFFICIENT_STORAGE, errorMessage)
        508 -> Result.Error(DataError.Network.LOOP_DETECTED, errorMessage)
        510 -> Result.Error(DataError.Network.NOT_EXTENDED, errorMessage)
        511 -> Result.Error(DataError.Network.NETWORK_AUTHENTICATION_REQUIRED, errorMessage)
        else -> Result.Error(DataError.Network.UNKNOWN, errorMessage)
    }
}
