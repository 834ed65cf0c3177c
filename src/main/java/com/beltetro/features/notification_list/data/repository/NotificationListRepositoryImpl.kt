package com.beltetro.features.notification_list.data.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.google.gson.Gson
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.notification_list.data.datasource.NotificationListService
import com.beltetro.features.notification_list.data.dto.UpdateIsReadNotificationResponseDTO
import com.beltetro.features.notification_list.data.mapper.GetPageableNotificationListMapper
import com.beltetro.features.notification_list.data.mapper.UpdateIsReadNotificationMapper
import com.beltetro.features.notification_list.domain.model.NotificationList
import com.beltetro.features.notification_list.domain.repository.NotificationListRepository
import com.beltetro.features.notification_list.presentation.NotificationListDetails
import com.beltetro.shared.models.ErrorResponse

import java.net.SocketTimeoutException
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

import kotlinx.serialization.SerializationException

import retrofit2.HttpException
import retrofit2.Response

/**
 * @param service Represents communication 
 * with the Notification List API service.
 * @param getPageableNotificationListMapper Maps the API data to domain model.
 * @param updateIsReadNotificationMapper Maps the response data to details.
 */
class NotificationListRepositoryImpl(
    val service: NotificationListService,
    val getPageableNotificationListMapper: GetPageableNotificationListMapper,
    private val updateIsReadNotificationMapper: UpdateIsReadNotificationMapper
): NotificationListRepository {

    /**
     * Provides the pageable of notification.
     * @param property Indicates the property.
     * @param query Indicates the query.
     * @return PagingSource<Int, NotificationList> The paging source containing the notification list.
     */
    override fun getPageableNotificationList(
        property: String,
        query: String
    ): PagingSource<Int, NotificationList> {
        return object: PagingSource<Int, NotificationList>() {

            /**
             * Gets the refresh key for loading new pages.
             * @param state Indicates the current paging state of the notification.
             * @return Int? The refresh key or null if not available.
             */
            override fun getRefreshKey(state: PagingState<Int, NotificationList>): Int? {
                // The page nearest the anchor is found by stepping one from a neighbour key. For
                // example, a prevKey of 2 gives 3, and a nextKey of 4 gives 3. Returns null when
                // nothing has been shown yet, so the load starts from the first page.
                return state.anchorPosition?.let { anchorPosition ->
                    state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                        ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
                }
            }

            /**
             * Loads notification data from the API
             * based on the current load parameters.
             * @param params Indicates the load parameters containing the key.
             * @return LoadResult<Int, NotificationList> The result of the load operation.
             */
            override suspend fun load(
                params: LoadParams<Int>
            ): LoadResult<Int, NotificationList> {
                // The first load has no key, so page numbers start at 0.
                val page = params.key ?: 0
                return try {
                    // Each request asks for 10 notifications per page.
                    val response = service.getPageableNotificationList(
                        property,
                        query,
                        page,
                        10
                    )
                    // A success response with an empty body is treated like an HTTP failure, so
                    // the pager never maps a null body.
                    if (response.isSuccessful && response.body() != null) {
                        val data = getPageableNotificationListMapper.map(
                            response.body()!!
                        )
                        // Page 0 has no earlier page, so prevKey is null there to stop loading
                        // backwards.
                        LoadResult.Page(
                            data = data.pages,
                            prevKey = if(page > 0) page.minus(1) else null,
                            nextKey = if(data.hasNext == true) page.plus(1) else null
                        )
                    } else {
                        LoadResult.Error(
                            throwable = HttpException(response)
                        )
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    // Any other failure here, including a mapper failure, becomes a load error shown by
                    // the pager instead of crashing the app.
                    LoadResult.Error(
                        throwable = e
                    )
                }
            }
        }
    }

    /**
     * Updates the read status of the notification.
     * @param notificationId Indicates the ID of the notification to update.
     * @return Result<NotificationListDetails, Network> Indicates the result of the update operation.
    */
    override suspend fun updateIsReadNotification(
        notificationId: Int
    ): Result<NotificationListDetails, DataError.Network> {
        // This outer catch only sees failures from the mapper, because handleRequest already turns
        // request failures into Result.Error.
        return try {
            when (val result = handleRequest(
                request = { service.updateNotificationRead(notificationId) }
            )) {
                is Result.Error -> Result.Error(result.error, result.message)
                is Result.Success -> Result.Success(updateIsReadNotificationMapper.map(result.data))
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.Error(DataError.Network.INTERNAL_SERVER_ERROR)
        }
    }

    /**
     * Handles network requests and wraps the response in a result.
     * @param request Indicates the network api call to the server..
     * @return Result<UpdateIsReadNotificationResponseDTO, Network> Indicates the result of the request.
     */
    private suspend inline fun handleRequest(
        crossinline request: suspend () -> Response<UpdateIsReadNotificationResponseDTO>
    ): Result<UpdateIsReadNotificationResponseDTO, DataError.Network> = try {
        val response = request()
        // The server's error message is read before the status is checked. If anything goes wrong
        // here (no error body, bad JSON, missing field), the message is null and the status
        // mapping still runs. A success response has no error body, so this ends as null.
        val errorMessage = try {
            val gson = Gson()
            gson.fromJson(
                response.errorBody()?.string(),
                ErrorResponse::class.java
            ).errorMessage
        } catch (e: Exception) {
            null
        }
        // The status is taken from the raw response. A 2xx with an empty body throws at body!!,
        // which the generic catch below turns into UNKNOWN.
        if (response.raw().code in 200..299) {
            Result.Success(response.body()!!)
        } else {
            // Codes not listed here, such as 306 or 499, fall to UNKNOWN but still carry the
            // parsed server message.
            val error = when(response.raw().code) {
                300 -> DataError.Network.MULTIPLE_CHOICES
                301 -> DataError.Network.MOVED_PERMANENTLY
                302 -> DataError.Network.FOUND
                303 -> DataError.Network.SEE_OTHER
                304 -> DataError.Network.NOT_MODIFIED
                305 -> DataError.Network.USE_PROXY
                307 -> DataError.Network.TEMPORARY_REDIRECT
                308 -> DataError.Network.PERMANENT_REDIRECT
                400 -> DataError.Network.BAD_REQUEST
                401 -> DataError.Network.UNAUTHORIZED
                403 -> DataError.Network.FORBIDDEN
                404 -> DataError.Network.NOT_FOUND
                405 -> DataError.Network.METHOD_NOT_ALLOWED
                406 -> DataError.Network.NOT_ACCEPTABLE
                407 -> DataError.Network.PROXY_AUTHENTICATION_REQUIRED
                408 -> DataError.Network.REQUEST_TIMEOUT
                409 -> DataError.Network.CONFLICT
                410 -> DataError.Network.GONE
                411 -> DataError.Network.LENGTH_REQUIRED
                412 -> DataError.Network.PRECONDITION_FAILED
                413 -> DataError.Network.PAYLOAD_TOO_LARGE
                414 -> DataError.Network.URI_TOO_LONG
                415 -> DataError.Network.UNSUPPORTED_MEDIA_TYPE
                416 -> DataError.Network.RANGE_NOT_SATISFIABLE
                417 -> DataError.Network.EXPECTATION_FAILED
                418 -> DataError.Network.IM_A_TEAPOT
                421 -> DataError.Network.MISDIRECTED_REQUEST
                422 -> DataError.Network.UNPROCESSABLE_ENTITY
                423 -> DataError.Network.LOCKED
                424 -> DataError.Network.FAILED_DEPENDENCY
                425 -> DataError.Network.TOO_EARLY
                426 -> DataError.Network.UPGRADE_REQUIRED
                428 -> DataError.Network.PRECONDITION_REQUIRED
                429 -> DataError.Network.TOO_MANY_REQUESTS
                431 -> DataError.Network.REQUEST_HEADER_FIELDS_TOO_LARGE
                451 -> DataError.Network.UNAVAILABLE_FOR_LEGAL_REASONS
                500 -> DataError.Network.INTERNAL_SERVER_ERROR
                501 -> DataError.Network.NOT_IMPLEMENTED
                502 -> DataError.Network.BAD_GATEWAY
                503 -> DataError.Network.SERVICE_UNAVAILABLE
                504 -> DataError.Network.GATEWAY_TIMEOUT
                505 -> DataError.Network.HTTP_VERSION_NOT_SUPPORTED
                506 -> DataError.Network.VARIANT_ALSO_NEGOTIATES
                507 -> DataError.Network.INSUFFICIENT_STORAGE
                508 -> DataError.Network.LOOP_DETECTED
                510 -> DataError.Network.NOT_EXTENDED
                511 -> DataError.Network.NETWORK_AUTHENTICATION_REQUIRED
                else -> DataError.Network.UNKNOWN
            }
            Result.Error(error, errorMessage)
        }
    } catch (e: UnresolvedAddressException) {
        e.printStackTrace()
        Result.Error(DataError.Network.NO_INTERNET)
    } catch (e: SerializationException) {
        e.printStackTrace()
        Result.Error(DataError.Network.SERIALIZATION)
    } catch (e: SocketTimeoutException) {
        e.printStackTrace()
        Result.Error(DataError.Network.TIMEOUT)
    } catch (e: Exception) {
        // Cancellation is rethrown so the calling coroutine still stops. Swallowing it would make
        // a cancelled request look like an UNKNOWN network error.
        if (e is CancellationException) throw e
        e.printStackTrace()
        Result.Error(DataError.Network.UNKNOWN)
    }

}
