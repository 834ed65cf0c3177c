/*
 * Turns the account deletion and cancel-deletion service calls into Result values for the domain
 * layer. Both public methods pass a suspending call to one private helper, which runs it, maps
 * thrown transport exceptions to network error kinds, tries to read a server error message from
 * the error body, and then maps the HTTP status code to a DataError.Network value. Callers get
 * only Unit or an error, and any success body is dropped.
 */
package com.beltetro.features.delete_account.data.repository

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.core.util.asEmptyDataResult
import com.beltetro.features.delete_account.data.datasource.remote.DeleteAccountService
import com.beltetro.features.delete_account.domain.repository.DeleteAccountRepository
import com.beltetro.shared.models.ErrorResponse
import java.net.SocketTimeoutException
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.serialization.SerializationException
import retrofit2.Response

/**
 * The injected service is the only state, so both calls share this instance and nothing else
 * between them.
 */
class DeleteAccountRepositoryImpl @Inject constructor(
    private val api: DeleteAccountService
) : DeleteAccountRepository {

    /**
     * Goes through the same helper as deleteAccount, so both calls report failures the same way.
     */
    override suspend fun cancelDeleteAccount(): Result<Unit, DataError.Network> {
        return deleteAccountResult { api.cancelDeleteAccount() }
    }

    override suspend fun deleteAccount(): Result<Unit, DataError.Network> {
        return deleteAccountResult { api.deleteAccount() }
    }

    /**
     * The call is passed as a lambda so that it runs inside this method's try block and its
     * exceptions are mapped here.
     */
    private suspend fun deleteAccountResult(
        call: suspend () -> Response<JsonObject>
    ): Result<Unit, DataError.Network> {
        // Catch clauses are tried top to bottom, so the specific exceptions must stay above the
        // generic Exception clause or they would all end up as UNKNOWN.
        val response = try {
            call()
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return Result.Error(DataError.Network.NO_INTERNET).asEmptyDataResult()
        } catch (e: SerializationException) {
            e.printStackTrace()
            return Result.Error(DataError.Network.SERIALIZATION).asEmptyDataResult()
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return Result.Error(DataError.Network.TIMEOUT).asEmptyDataResult()
        } catch (e: Exception) {
            // Coroutine cancellation arrives as this exception type and is rethrown so that the
            // caller's scope is cancelled instead of getting an UNKNOWN error result.
            if (e is CancellationException) throw e
            e.printStackTrace()
            return Result.Error(DataError.Network.UNKNOWN).asEmptyDataResult()
        }

        // Best-effort read of the server's error message; null when absent or unparsable.
        val errorMessage = try {
            // On a 2xx response errorBody() is null, Gson returns null for null input, and reading
            // errorMessage then throws, so the catch gives a null message; malformed JSON ends the
            // same way.
            val gson = Gson()
            // string() consumes the error body, so the body can be read only once here.
            gson.fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
                .errorMessage
        } catch (e: Exception) {
            null
        }

        // Status codes map one to one onto error kinds. For example, 204 falls in 200..299 and
        // becomes Success(Unit), 404 becomes NOT_FOUND with the parsed message, and codes with no
        // branch, such as 306 or 599, fall to UNKNOWN but still carry the message.
        val result = when (response.code()) {
            in 200..299 -> Result.Success(Unit)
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
        // Gives every branch the declared Result<Unit, DataError.Network> type, the same way the
        // early error returns in the catch clauses do.
        return result.asEmptyDataResult()
    }
}
