/*
 * Turns calls on GatePassService into Result values and a PagingSource for the domain layer.
 * createGatePass and getGatePassDetails work in two stages: first they make the call, turning a
 * thrown failure into a network error kind. Then they read the HTTP status, turning 2xx into
 * success and each listed status into a matching DataError.Network, with any message parsed from
 * the error body. getPageableGatePass returns a new PagingSource that loads numbered pages of ten
 * items filtered by the query. The mappers convert between the domain GatePass and the shapes the
 * service sends and receives.
 */
package com.beltetro.features.gatepass.data.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.google.gson.Gson
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.core.util.asEmptyDataResult
import com.beltetro.core.util.map
import com.beltetro.features.gatepass.data.datasource.GatePassDummyService
import com.beltetro.features.gatepass.data.datasource.GatePassService
import com.beltetro.features.gatepass.data.mapper.CreateGatePassMapper
import com.beltetro.features.gatepass.data.mapper.GetGatePassDetailsMapper
import com.beltetro.features.gatepass.data.mapper.GetPageableGatePassMapper
import com.beltetro.features.gatepass.domain.model.GatePass
import com.beltetro.features.gatepass.domain.repository.GatePassRepository
import com.beltetro.shared.models.ErrorResponse

import java.net.SocketTimeoutException
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

import kotlinx.serialization.SerializationException

import retrofit2.HttpException

/**
 * Keeps no state beyond the injected collaborators; each call builds its own Gson, and each paging
 * call builds its own PagingSource.
 */
class GatePassRepositoryImpl(
    private val service: GatePassService,
    private val dummyService: GatePassDummyService,
    private val createGatePassMapper: CreateGatePassMapper,
    private val getPageableGatePassMapper: GetPageableGatePassMapper,
    private val getGatePassDetailsMapper: GetGatePassDetailsMapper
) : GatePassRepository {

    /**
     * Maps the domain pass to the request shape before sending. The caller gets back only success
     * or a failure kind with an optional server message, never response data.
     */
    override suspend fun createGatePass(
        pass: GatePass
    ): Result<Unit, DataError.Network> {
        // The first stage only covers failures thrown by the call itself, such as an unresolved
        // host becoming NO_INTERNET. Each catch returns early, so the second stage always has a
        // response to read. The catch clauses run from specific to general, so the specific ones
        // must stay above the Exception clause.
        val response = try {
            service.createGatePass(createGatePassMapper.map(pass))
        } catch(e: UnresolvedAddressException) {
            e.printStackTrace()
            return Result.Error(DataError.Network.NO_INTERNET)
        } catch(e: SerializationException) {
            e.printStackTrace()
            return Result.Error(DataError.Network.SERIALIZATION)
        } catch(e: SocketTimeoutException) {
            e.printStackTrace()
            return Result.Error(DataError.Network.TIMEOUT)
        } catch(e: Exception) {
            // On the JVM, the coroutine CancellationException is this same Java class. Rethrowing
            // it keeps cancellation from being reported as UNKNOWN.
            if(e is CancellationException) throw e
            e.printStackTrace()
            return Result.Error(DataError.Network.UNKNOWN)
        }

        return try {
            // Message from the error body, if it can be parsed
            val errorMessage = try {
                // On a success, errorBody() is null, Gson returns null for null input, and reading
                // errorMessage on it throws, so the catch leaves errorMessage null. Reading
                // string() uses up the body stream, so it is read only here.
                Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java).errorMessage
            } catch(e: Exception) { null }

            // Uses the status code of the raw OkHttp response. For example, 404 gives NOT_FOUND
            // with the server message, while an unlisted code such as 306 or 419 falls to UNKNOWN.
            // On a 2xx with a null body, the !! throws, and the outer catch below handles it.
            when(response.raw().code) {
                in 200..299 -> Result.Success(response.body()!!)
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
        } catch(e: Exception) {
            // Any exception thrown while reading the response, such as the !! on a null success
            // body, becomes INTERNAL_SERVER_ERROR with no server message. The result is then
            // turned into a Result carrying Unit, matching the declared return type.
            e.printStackTrace()
            Result.Error(DataError.Network.INTERNAL_SERVER_ERROR)
        }.asEmptyDataResult()
    }

    /**
     * Uses the same two stages as createGatePass, with no request mapping. Only a success carries
     * data: the response DTO, which is then mapped to a domain GatePass.
     */
    override suspend fun getGatePassDetails(
        id: Int
    ): Result<GatePass, DataError.Network> {
        val response = try {
            service.getGatePassDetails(id)
        } catch(e: UnresolvedAddressException) {
            e.printStackTrace()
            return Result.Error(DataError.Network.NO_INTERNET)
        } catch(e: SerializationException) {
            e.printStackTrace()
            return Result.Error(DataError.Network.SERIALIZATION)
        } catch(e: SocketTimeoutException) {
            e.printStackTrace()
            return Result.Error(DataError.Network.TIMEOUT)
        } catch(e: Exception) {
            // Rethrows cancellation before the catch-all, for the same reason as in
            // createGatePass.
            if(e is CancellationException) throw e
            e.printStackTrace()
            return Result.Error(DataError.Network.UNKNOWN)
        }

        return try {
            // Message from the error body, if it can be parsed
            val errorMessage = try {
                // Like in createGatePass, this yields null on success or when the error body
                // cannot be parsed as ErrorResponse.
                Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java).errorMessage
            } catch(e: Exception) { null }

            // The status table matches the one in createGatePass, so both methods report a given
            // status the same way. A change to one table needs the same change in the other.
            when(response.raw().code) {
                in 200..299 -> Result.Success(response.body()!!)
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
        } catch(e: Exception) {
            // Any failure here becomes INTERNAL_SERVER_ERROR without a message, and the mapping
            // below is applied only to the success DTO.
            e.printStackTrace()
            Result.Error(DataError.Network.INTERNAL_SERVER_ERROR)
        }.map { dto ->
            getGatePassDetailsMapper.map(dto)
        }
    }

    /**
     * The returned source captures query. Paging needs a fresh PagingSource after each
     * invalidation, so callers get one by calling this method again.
     */
    override fun getPageableGatePass(
        query: String,
    ): PagingSource<Int, GatePass> {
        return object : PagingSource<Int, GatePass>() {

            /**
             * Picks the key to reload from, using the page nearest the last accessed position.
             * Example: if that page has prevKey 2, it returns 3. For the first page, prevKey is
             * null, so nextKey 1 minus 1 gives 0. It returns null when there is no anchor or no
             * page is loaded.
             */
            override fun getRefreshKey(state: PagingState<Int, GatePass>): Int? {
                return state.anchorPosition?.let { anchorPosition ->
                    val anchorPage = state.closestPageToPosition(anchorPosition)
                    anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
                }
            }

            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GatePass> {
                // Pages are numbered from zero, and the first load arrives with a null key, so it
                // starts at page 0.
                val page = params.key ?: 0

                return try {
                    // Each request asks for 10 items for the given page number, whatever load size
                    // Paging suggests.
                    val response = service.getPageableGatePass(page, 10, query)
                    val body = response.body()

                    // isSuccessful holds for codes 200 to 299. A success with a null body
                    // therefore takes the error path, not the mapping.
                    if (response.raw().isSuccessful && body != null) {
                        val pageable = getPageableGatePassMapper.map(body)
                        // Keys are page numbers next to the current one. Page 0 gets prevKey null;
                        // page 3 gets prevKey 2 and, if hasNext is true, nextKey 4. A null hasNext
                        // makes the !! throw, and the catch below reports it.
                        LoadResult.Page(
                            data = pageable.pages,
                            prevKey = if (page > 0) page - 1 else null,
                            nextKey = if (pageable.hasNext!!) page + 1 else null
                        )
                    } else {
                        // Wrapping the response in HttpException lets the Paging error state carry
                        // the HTTP status.
                        LoadResult.Error(HttpException(response))
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so a cancelled load is not shown as a load error.
                    if(e is CancellationException) throw e
                    // Any other exception, including network failures and mapper errors, is
                    // reported to Paging as a load error instead of crashing the load.
                    LoadResult.Error(e)
                }
            }
        }
    }
}
