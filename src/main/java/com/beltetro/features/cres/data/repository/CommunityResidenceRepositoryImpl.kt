/*
 * Fetches a community residency form URL from the server. It builds a request from the caller's
 * token and residence details, with the email encrypted, and posts it through the Retrofit
 * service. Failures thrown during the call become fixed network errors. A completed HTTP response
 * is classified by its status code, and for non-success codes any message parsed from the error
 * body is attached. Success yields a map holding the URL under the key "url".
 */
package com.beltetro.features.cres.data.repository

import com.google.gson.Gson
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.cres.data.datasource.CommunityResidenceService
import com.beltetro.features.cres.data.dto.CommunityResidenceFormRequestDTO
import com.beltetro.features.cres.data.dto.CommunityResidenceFormResponseDTO
import com.beltetro.features.cres.domain.model.CommunityResidenceDetails
import com.beltetro.features.cres.domain.repository.CommunityResidenceRepository
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.models.ErrorResponse
import java.net.SocketTimeoutException
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import retrofit2.Response

/**
 * Holds no state besides the two injected collaborators, so each call is independent of the
 * others.
 */
class CommunityResidenceRepositoryImpl(
    private val service: CommunityResidenceService,
    private val encryptionHelper: EncryptionHelper
) : CommunityResidenceRepository {

    override suspend fun getCommunityResidenceFormUrl(
        token: String,
        details: CommunityResidenceDetails
    ): Result<Map<String, String>, DataError.Network> {
        // Declared outside the try so the status handling below can use it; every catch branch
        // returns, so it is always assigned when execution gets past the try.
        val bodyResponse: Response<CommunityResidenceFormResponseDTO>
        try {
            // Only the email passes through the encryption helper; the token and the codes are
            // sent as given, with the token inside the JSON body rather than in a header.
            val body = CommunityResidenceFormRequestDTO(
                buildingCode = details.buildingCode,
                email = encryptionHelper.encrypt(details.emailAddress),
                propertyCode = details.propertyCode,
                residentType = details.residentTypeCode,
                token = token,
                unit = details.unitCode,
                userType = details.userType
            )
            // With a Response return type, Retrofit does not throw on a non-2xx status; it hands
            // back the Response, which the status switch below classifies.
            bodyResponse = service.getFormUrl(body)
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            // An address that cannot be resolved is reported as no connectivity.
            return Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: SerializationException) {
            e.printStackTrace()
            return Result.Error(DataError.Network.SERIALIZATION)
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return Result.Error(DataError.Network.TIMEOUT)
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine ends as cancelled instead of
            // receiving an UNKNOWN error; on the JVM the coroutines CancellationException is this
            // same class.
            if(e is CancellationException) throw e
            e.printStackTrace()
            return Result.Error(DataError.Network.UNKNOWN)
        }
        // Stays null when there is no error body or it does not parse into an ErrorResponse.
        var errorMsg: String? = null
        try {
            // On a 2xx response errorBody() is null, Gson returns null for a null string, and
            // reading errorMessage from that throws and is swallowed, leaving errorMsg null. The
            // error body stream is consumed here, so it cannot be read a second time.
            errorMsg = Gson().fromJson(bodyResponse.errorBody()?.string(), ErrorResponse::class.java).errorMessage
        } catch (e: Exception) {
            // Suppressed
        }
        // Switches on the raw OkHttp status code. Each listed code maps to its own
        // DataError.Network value plus the parsed message. For example, a 404 whose body parses to
        // an ErrorResponse returns NOT_FOUND carrying that message. Codes without a branch, such
        // as 306, 419 or 509, fall through to UNKNOWN.
        when(bodyResponse.raw().code) {
            in 200..299 -> {
                // The success map has exactly one entry, keyed "url", taken from the parsed
                // response body; errorMsg is not passed on here.
                return Result.Success(
                    mapOf("url" to bodyResponse.body()!!.url)
                )
            }
            // A 3xx status shows up here only when the HTTP client returned it rather than
            // following it as a redirect.
            300 -> {
                return Result.Error(DataError.Network.MULTIPLE_CHOICES, errorMsg)
            }
            301 -> {
                return Result.Error(DataError.Network.MOVED_PERMANENTLY, errorMsg)
            }
            302 -> {
                return Result.Error(DataError.Network.FOUND, errorMsg)
            }
            303 -> {
                return Result.Error(DataError.Network.SEE_OTHER, errorMsg)
            }
            304 -> {
                return Result.Error(DataError.Network.NOT_MODIFIED, errorMsg)
            }
            305 -> {
                return Result.Error(DataError.Network.USE_PROXY, errorMsg)
            }
            307 -> {
                return Result.Error(DataError.Network.TEMPORARY_REDIRECT, errorMsg)
            }
            308 -> {
                return Result.Error(DataError.Network.PERMANENT_REDIRECT, errorMsg)
            }
            // Each 4xx status keeps its own error value, so a caller can tell, for example, a 401
            // from a 403.
            400 -> {
                return Result.Error(DataError.Network.BAD_REQUEST, errorMsg)
            }
            401 -> {
                return Result.Error(DataError.Network.UNAUTHORIZED, errorMsg)
            }
            403 -> {
                return Result.Error(DataError.Network.FORBIDDEN, errorMsg)
            }
            404 -> {
                return Result.Error(DataError.Network.NOT_FOUND, errorMsg)
            }
            405 -> {
                return Result.Error(DataError.Network.METHOD_NOT_ALLOWED, errorMsg)
            }
            406 -> {
                return Result.Error(DataError.Network.NOT_ACCEPTABLE, errorMsg)
            }
            407 -> {
                return Result.Error(DataError.Network.PROXY_AUTHENTICATION_REQUIRED, errorMsg)
            }
            408 -> {
                return Result.Error(DataError.Network.REQUEST_TIMEOUT, errorMsg)
            }
            409 -> {
                return Result.Error(DataError.Network.CONFLICT, errorMsg)
            }
            410 -> {
                return Result.Error(DataError.Network.GONE, errorMsg)
            }
            411 -> {
                return Result.Error(DataError.Network.LENGTH_REQUIRED, errorMsg)
            }
            412 -> {
                return Result.Error(DataError.Network.PRECONDITION_FAILED, errorMsg)
            }
            413 -> {
                return Result.Error(DataError.Network.PAYLOAD_TOO_LARGE, errorMsg)
            }
            414 -> {
                return Result.Error(DataError.Network.URI_TOO_LONG, errorMsg)
            }
            415 -> {
                return Result.Error(DataError.Network.UNSUPPORTED_MEDIA_TYPE, errorMsg)
            }
            416 -> {
                return Result.Error(DataError.Network.RANGE_NOT_SATISFIABLE, errorMsg)
            }
            417 -> {
                return Result.Error(DataError.Network.EXPECTATION_FAILED, errorMsg)
            }
            418 -> {
                return Result.Error(DataError.Network.IM_A_TEAPOT, errorMsg)
            }
            421 -> {
                return Result.Error(DataError.Network.MISDIRECTED_REQUEST, errorMsg)
            }
            422 -> {
                return Result.Error(DataError.Network.UNPROCESSABLE_ENTITY, errorMsg)
            }
            423 -> {
                return Result.Error(DataError.Network.LOCKED, errorMsg)
            }
            424 -> {
                return Result.Error(DataError.Network.FAILED_DEPENDENCY, errorMsg)
            }
            425 -> {
                return Result.Error(DataError.Network.TOO_EARLY, errorMsg)
            }
            426 -> {
                return Result.Error(DataError.Network.UPGRADE_REQUIRED, errorMsg)
            }
            428 -> {
                return Result.Error(DataError.Network.PRECONDITION_REQUIRED, errorMsg)
            }
            429 -> {
                return Result.Error(DataError.Network.TOO_MANY_REQUESTS, errorMsg)
            }
            431 -> {
                return Result.Error(DataError.Network.REQUEST_HEADER_FIELDS_TOO_LARGE, errorMsg)
            }
            451 -> {
                return Result.Error(DataError.Network.UNAVAILABLE_FOR_LEGAL_REASONS, errorMsg)
            }
            // Server-side statuses; 509 has no branch and ends as UNKNOWN.
            500 -> {
                return Result.Error(DataError.Network.INTERNAL_SERVER_ERROR, errorMsg)
            }
            501 -> {
                return Result.Error(DataError.Network.NOT_IMPLEMENTED, errorMsg)
            }
            502 -> {
                return Result.Error(DataError.Network.BAD_GATEWAY, errorMsg)
            }
            503 -> {
                return Result.Error(DataError.Network.SERVICE_UNAVAILABLE, errorMsg)
            }
            504 -> {
                return Result.Error(DataError.Network.GATEWAY_TIMEOUT, errorMsg)
            }
            505 -> {
                return Result.Error(DataError.Network.HTTP_VERSION_NOT_SUPPORTED, errorMsg)
            }
            506 -> {
                return Result.Error(DataError.Network.VARIANT_ALSO_NEGOTIATES, errorMsg)
            }
            507 -> {
                return Result.Error(DataError.Network.INSUFFICIENT_STORAGE, errorMsg)
            }
            508 -> {
                return Result.Error(DataError.Network.LOOP_DETECTED, errorMsg)
            }
            510 -> {
                return Result.Error(DataError.Network.NOT_EXTENDED, errorMsg)
            }
            511 -> {
                return Result.Error(DataError.Network.NETWORK_AUTHENTICATION_REQUIRED, errorMsg)
            }
            else -> {
                // Also reached for any 1xx code and for any code above 511.
                return Result.Error(DataError.Network.UNKNOWN, errorMsg)
            }
        }
    }

}
