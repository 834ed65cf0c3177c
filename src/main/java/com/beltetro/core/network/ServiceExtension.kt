/*
 * Turns Retrofit responses, and the exceptions thrown while making a call, into the project's
 * Result type, with failures tagged by a DataError.Network kind. safeCall runs the request lambda
 * and maps known exceptions to fixed error kinds. It then does the same work as responseToResult:
 * it parses the error body as a JSON ErrorResponse to get a message, and maps the HTTP status code
 * to Success or to a named error that carries that message. extractErrorMessage does only the
 * message step. Each of the three functions reads the error body with string(), which consumes the
 * OkHttp body, so only the first read of a given response can produce a message.
 */
package com.beltetro.core.network

import com.google.gson.Gson
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.shared.models.ErrorResponse
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import retrofit2.Response

/**
 * Returns the server's errorMessage from a failed response, or null when there is no error body,
 * when it is not parsable JSON, or when the field is absent.
 */
fun <T> extractErrorMessage(response: Response<T>): String?{
    val errorMessage = try {
        // If errorBody() is null, Gson.fromJson receives a null string and returns null. Reading
        // error.errorMessage then throws, and the catch below turns that into null. Any 2xx
        // response lands here, since Retrofit gives no error body on success.
        val error = Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
        error.errorMessage
    } catch (e: Exception) {
        // The catch also covers an error body that was already consumed, for example by an earlier
        // call on the same response. That case yields null rather than a crash.
        null
    }

    return errorMessage
}

/**
 * Maps a finished response to Result: a 2xx code with a body becomes Success, and every other code
 * becomes Result.Error. The error kind is chosen by exact status code, and the parsed server
 * message is attached even when it is null.
 */
fun <T> responseToResult(response: Response<T>): Result<T, DataError.Network> {
    // The message is parsed before the status is known, so every error branch below can share it.
    // For a 2xx response it stays null.
    val errorMessage = try {
        val error = Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
        error.errorMessage
    } catch (e: Exception) {
        null
    }

    // The code is taken from the underlying OkHttp response. The range branch is checked first, so
    // no later branch ever matches a value from 200 to 299.
    return when (response.raw().code) {
        in 200..299 -> {
            // Any 2xx code with a body is success; a 2xx without one (such as 204) is UNKNOWN.
            response.body()?.let { Result.Success(data = it) } ?: Result.Error(error = DataError.Network.UNKNOWN, message = errorMessage)
        }

        // The 3xx branches run from 300 to 305, using the java.net constants. Code 306 has no
        // branch and falls through to UNKNOWN.
        HttpURLConnection.HTTP_MULT_CHOICE -> {
            Result.Error(error = DataError.Network.MULTIPLE_CHOICES, message = errorMessage)
        }

        HttpURLConnection.HTTP_MOVED_PERM -> {
            Result.Error(error = DataError.Network.MOVED_PERMANENTLY, message = errorMessage)
        }

        HttpURLConnection.HTTP_MOVED_TEMP -> {
            Result.Error(error = DataError.Network.FOUND, message = errorMessage)
        }

        HttpURLConnection.HTTP_SEE_OTHER -> {
            Result.Error(error = DataError.Network.SEE_OTHER, message = errorMessage)
        }

        HttpURLConnection.HTTP_NOT_MODIFIED -> {
            Result.Error(error = DataError.Network.NOT_MODIFIED, message = errorMessage)
        }

        HttpURLConnection.HTTP_USE_PROXY -> {
            Result.Error(error = DataError.Network.USE_PROXY, message = errorMessage)
        }

        // 307, 308 and the 416–451 and 506–511 codes below are written as literals because
        // HttpURLConnection defines no named constants for them.
        307 -> {
            Result.Error(error = DataError.Network.TEMPORARY_REDIRECT, message = errorMessage)
        }

        308 -> {
            Result.Error(error = DataError.Network.PERMANENT_REDIRECT, message = errorMessage)
        }

        // The 4xx branches from 400 to 415 use the HttpURLConnection constants, which are plain
        // Ints, so they compare directly with the code.
        HttpURLConnection.HTTP_BAD_REQUEST -> Result.Error(
            error = DataError.Network.BAD_REQUEST, message = errorMessage
        )

        HttpURLConnection.HTTP_UNAUTHORIZED -> Result.Error(
            error = DataError.Network.UNAUTHORIZED, message = errorMessage
        )

        HttpURLConnection.HTTP_FORBIDDEN -> {
            Result.Error(error = DataError.Network.FORBIDDEN, message = errorMessage)

        }

        HttpURLConnection.HTTP_NOT_FOUND -> Result.Error(
            error = DataError.Network.NOT_FOUND, message = errorMessage
        )

        HttpURLConnection.HTTP_BAD_METHOD -> {
            Result.Error(error = DataError.Network.METHOD_NOT_ALLOWED, message = errorMessage)

        }

        HttpURLConnection.HTTP_NOT_ACCEPTABLE -> {
            Result.Error(error = DataError.Network.NOT_ACCEPTABLE, message = errorMessage)

        }

        HttpURLConnection.HTTP_PROXY_AUTH -> {
            Result.Error(
                error = DataError.Network.PROXY_AUTHENTICATION_REQUIRED, message = errorMessage
            )

        }

        HttpURLConnection.HTTP_CLIENT_TIMEOUT -> Result.Error(
            error = DataError.Network.REQUEST_TIMEOUT, message = errorMessage
        )

        HttpURLConnection.HTTP_CONFLICT -> {
            Result.Error(error = DataError.Network.CONFLICT, message = errorMessage)

        }

        HttpURLConnection.HTTP_GONE -> {
            Result.Error(error = DataError.Network.GONE, message = errorMessage)

        }

        HttpURLConnection.HTTP_LENGTH_REQUIRED -> {
            Result.Error(error = DataError.Network.LENGTH_REQUIRED, message = errorMessage)

        }

        HttpURLConnection.HTTP_PRECON_FAILED -> {
            Result.Error(error = DataError.Network.PRECONDITION_FAILED, message = errorMessage)

        }

        HttpURLConnection.HTTP_ENTITY_TOO_LARGE -> {
            Result.Error(error = DataError.Network.PAYLOAD_TOO_LARGE, message = errorMessage)

        }

        HttpURLConnection.HTTP_REQ_TOO_LONG -> {
            Result.Error(error = DataError.Network.URI_TOO_LONG, message = errorMessage)

        }

        HttpURLConnection.HTTP_UNSUPPORTED_TYPE -> {
            Result.Error(
                error = DataError.Network.UNSUPPORTED_MEDIA_TYPE, message = errorMessage
            )

        }

        // Only the listed 4xx codes get their own kind. Gaps such as 419, 420, 427 and 430 reach
        // the else branch as UNKNOWN.
        416 -> {
            Result.Error(error = DataError.Network.RANGE_NOT_SATISFIABLE, message = errorMessage)

        }

        417 -> {
            Result.Error(error = DataError.Network.EXPECTATION_FAILED, message = errorMessage)

        }

        418 -> {
            Result.Error(error = DataError.Network.IM_A_TEAPOT, message = errorMessage)

        }

        421 -> {
            Result.Error(error = DataError.Network.MISDIRECTED_REQUEST, message = errorMessage)

        }

        422 -> {
            Result.Error(error = DataError.Network.UNPROCESSABLE_ENTITY, message = errorMessage)

        }

        423 -> {
            Result.Error(error = DataError.Network.LOCKED, message = errorMessage)

        }

        424 -> {
            Result.Error(error = DataError.Network.FAILED_DEPENDENCY, message = errorMessage)

        }

        425 -> {
            Result.Error(error = DataError.Network.TOO_EARLY, message = errorMessage)

        }

        426 -> {
            Result.Error(error = DataError.Network.UPGRADE_REQUIRED, message = errorMessage)

        }

        428 -> {
            Result.Error(error = DataError.Network.PRECONDITION_REQUIRED, message = errorMessage)

        }

        429 -> {
            Result.Error(error = DataError.Network.TOO_MANY_REQUESTS, message = errorMessage)

        }

        431 -> {
            Result.Error(
                error = DataError.Network.REQUEST_HEADER_FIELDS_TOO_LARGE, message = errorMessage
            )

        }

        451 -> {
            Result.Error(
                error = DataError.Network.UNAVAILABLE_FOR_LEGAL_REASONS, message = errorMessage
            )

        }

        // The 5xx branches from 500 to 505 use constants. HTTP_VERSION is 505.
        HttpURLConnection.HTTP_INTERNAL_ERROR -> Result.Error(
            error = DataError.Network.INTERNAL_SERVER_ERROR, message = errorMessage
        )

        HttpURLConnection.HTTP_NOT_IMPLEMENTED -> {
            Result.Error(error = DataError.Network.NOT_IMPLEMENTED, message = errorMessage)

        }

        HttpURLConnection.HTTP_BAD_GATEWAY -> {
            Result.Error(error = DataError.Network.BAD_GATEWAY, message = errorMessage)

        }

        HttpURLConnection.HTTP_UNAVAILABLE -> {
            Result.Error(error = DataError.Network.SERVICE_UNAVAILABLE, message = errorMessage)

        }

        HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> {
            Result.Error(error = DataError.Network.GATEWAY_TIMEOUT, message = errorMessage)

        }

        HttpURLConnection.HTTP_VERSION -> {
            Result.Error(error = DataError.Network.HTTP_VERSION_NOT_SUPPORTED, message = errorMessage)

        }

        // Code 509 has no branch. A 509 response therefore becomes UNKNOWN with whatever message
        // the body held.
        506 -> {
            Result.Error(error = DataError.Network.VARIANT_ALSO_NEGOTIATES, message = errorMessage)

        }

        507 -> {
            Result.Error(error = DataError.Network.INSUFFICIENT_STORAGE, message = errorMessage)

        }

        508 -> {
            Result.Error(error = DataError.Network.LOOP_DETECTED, message = errorMessage)

        }

        510 -> {
            Result.Error(error = DataError.Network.NOT_EXTENDED, message = errorMessage)

        }

        511 -> {
            Result.Error(
                error = DataError.Network.NETWORK_AUTHENTICATION_REQUIRED, message = errorMessage
            )

        }

        else -> {
            // The else branch catches every code without a branch, including 1xx codes and
            // anything at or above 512. For example, 599 returns Error(UNKNOWN, message), and that
            // message is still the parsed server message.
            Result.Error(error = DataError.Network.UNKNOWN, message = errorMessage)

        }
    }
}

/**
 * Because the function is inline, the execute lambda may call a suspend Retrofit method when
 * safeCall is called from a suspend function. Failures thrown before a response exists return an
 * error with no message. A response that does arrive goes through the same status mapping as
 * responseToResult.
 */
inline fun <reified T> safeCall(execute: () -> Response<T>): Result<T, DataError.Network> {
    val response = try {
        // Only Exception subclasses are caught. An Error thrown here still propagates to the
        // caller.
        execute()
    } catch (e: UnresolvedAddressException) {
        e.printStackTrace()
        // The specific catches must stay ahead of the general Exception catch, or each of them
        // would become UNKNOWN. An unresolved host address is reported as NO_INTERNET.
        return Result.Error(error = DataError.Network.NO_INTERNET)
    } catch (e: SerializationException) {
        e.printStackTrace()
        // A kotlinx SerializationException raised while the converter decodes the body maps to
        // SERIALIZATION. Gson parse failures are not this type, so they fall to the general branch
        // as UNKNOWN.
        return Result.Error(error = DataError.Network.SERIALIZATION)
    } catch (e: SocketTimeoutException) {
        e.printStackTrace()
        // A read or connect timeout maps to TIMEOUT. This is separate from REQUEST_TIMEOUT, which
        // the server signals with status 408.
        return Result.Error(error = DataError.Network.TIMEOUT)
    } catch (e: Exception) {
        // Coroutine cancellation arrives as this CancellationException. Rethrowing it lets the
        // cancellation reach the coroutine instead of being reported as an UNKNOWN network error.
        if (e is CancellationException) throw e
        // The stack trace goes to standard error; nothing else records the failure.
        e.printStackTrace()
        return Result.Error(error = DataError.Network.UNKNOWN)
    }
    // This is reached only once execute has returned a response, so a 4xx or 5xx response body
    // gets parsed here for its message.
    val errorMessage = try {
        val error = Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
        error.errorMessage
    } catch (e: Exception) {
        null
    }
    // This when block repeats the mapping in responseToResult branch for branch. A change to one
    // should be made to both, or the two entry points will report different kinds for the same
    // code.
    return when (response.raw().code) {
        in 200..299 -> {
            // Any code from 200 to 299 with a body counts as success, so 201 and 200 are treated
            // alike. A 2xx without a body (such as 204) is UNKNOWN.
            response.body()?.let { Result.Success(data = it) } ?: Result.Error(error = DataError.Network.UNKNOWN, message = errorMessage)
        }

        // Redirect codes from 300 to 308 count as errors here, not as Success.
        HttpURLConnection.HTTP_MULT_CHOICE -> {
            Result.Error(error = DataError.Network.MULTIPLE_CHOICES, message = errorMessage)
        }

        HttpURLConnection.HTTP_MOVED_PERM -> {
            Result.Error(error = DataError.Network.MOVED_PERMANENTLY, message = errorMessage)
        }

        HttpURLConnection.HTTP_MOVED_TEMP -> {
            Result.Error(error = DataError.Network.FOUND, message = errorMessage)
        }

        HttpURLConnection.HTTP_SEE_OTHER -> {
            Result.Error(error = DataError.Network.SEE_OTHER, message = errorMessage)
        }

        HttpURLConnection.HTTP_NOT_MODIFIED -> {
            Result.Error(error = DataError.Network.NOT_MODIFIED, message = errorMessage)
        }

        HttpURLConnection.HTTP_USE_PROXY -> {
            Result.Error(error = DataError.Network.USE_PROXY, message = errorMessage)
        }

        // Code 307 maps to TEMPORARY_REDIRECT and 308 to PERMANENT_REDIRECT. These are distinct
        // from 302, which maps to FOUND.
        307 -> {
            Result.Error(error = DataError.Network.TEMPORARY_REDIRECT, message = errorMessage)
        }

        308 -> {
            Result.Error(error = DataError.Network.PERMANENT_REDIRECT, message = errorMessage)
        }

        HttpURLConnection.HTTP_BAD_REQUEST -> Result.Error(
            error = DataError.Network.BAD_REQUEST, message = errorMessage
        )

        HttpURLConnection.HTTP_UNAUTHORIZED -> Result.Error(
            error = DataError.Network.UNAUTHORIZED, message = errorMessage
        )

        HttpURLConnection.HTTP_FORBIDDEN -> {
            Result.Error(error = DataError.Network.FORBIDDEN, message = errorMessage)

        }

        HttpURLConnection.HTTP_NOT_FOUND -> Result.Error(
            error = DataError.Network.NOT_FOUND, message = errorMessage
        )

        HttpURLConnection.HTTP_BAD_METHOD -> {
            Result.Error(error = DataError.Network.METHOD_NOT_ALLOWED, message = errorMessage)

        }

        HttpURLConnection.HTTP_NOT_ACCEPTABLE -> {
            Result.Error(error = DataError.Network.NOT_ACCEPTABLE, message = errorMessage)

        }

        HttpURLConnection.HTTP_PROXY_AUTH -> {
            Result.Error(
                error = DataError.Network.PROXY_AUTHENTICATION_REQUIRED, message = errorMessage
            )

        }

        HttpURLConnection.HTTP_CLIENT_TIMEOUT -> Result.Error(
            error = DataError.Network.REQUEST_TIMEOUT, message = errorMessage
        )

        HttpURLConnection.HTTP_CONFLICT -> {
            Result.Error(error = DataError.Network.CONFLICT, message = errorMessage)

        }

        HttpURLConnection.HTTP_GONE -> {
            Result.Error(error = DataError.Network.GONE, message = errorMessage)

        }

        HttpURLConnection.HTTP_LENGTH_REQUIRED -> {
            Result.Error(error = DataError.Network.LENGTH_REQUIRED, message = errorMessage)

        }

        HttpURLConnection.HTTP_PRECON_FAILED -> {
            Result.Error(error = DataError.Network.PRECONDITION_FAILED, message = errorMessage)

        }

        HttpURLConnection.HTTP_ENTITY_TOO_LARGE -> {
            Result.Error(error = DataError.Network.PAYLOAD_TOO_LARGE, message = errorMessage)

        }

        HttpURLConnection.HTTP_REQ_TOO_LONG -> {
            Result.Error(error = DataError.Network.URI_TOO_LONG, message = errorMessage)

        }

        HttpURLConnection.HTTP_UNSUPPORTED_TYPE -> {
            Result.Error(
                error = DataError.Network.UNSUPPORTED_MEDIA_TYPE, message = errorMessage
            )

        }

        // The literal branches from 416 to 451 skip several unassigned codes, which all end up in
        // the else branch.
        416 -> {
            Result.Error(error = DataError.Network.RANGE_NOT_SATISFIABLE, message = errorMessage)

        }

        417 -> {
            Result.Error(error = DataError.Network.EXPECTATION_FAILED, message = errorMessage)

        }

        418 -> {
            Result.Error(error = DataError.Network.IM_A_TEAPOT, message = errorMessage)

        }

        421 -> {
            Result.Error(error = DataError.Network.MISDIRECTED_REQUEST, message = errorMessage)

        }

        422 -> {
            Result.Error(error = DataError.Network.UNPROCESSABLE_ENTITY, message = errorMessage)

        }

        423 -> {
            Result.Error(error = DataError.Network.LOCKED, message = errorMessage)

        }

        424 -> {
            Result.Error(error = DataError.Network.FAILED_DEPENDENCY, message = errorMessage)

        }

        425 -> {
            Result.Error(error = DataError.Network.TOO_EARLY, message = errorMessage)

        }

        426 -> {
            Result.Error(error = DataError.Network.UPGRADE_REQUIRED, message = errorMessage)

        }

        428 -> {
            Result.Error(error = DataError.Network.PRECONDITION_REQUIRED, message = errorMessage)

        }

        429 -> {
            Result.Error(error = DataError.Network.TOO_MANY_REQUESTS, message = errorMessage)

        }

        431 -> {
            Result.Error(
                error = DataError.Network.REQUEST_HEADER_FIELDS_TOO_LARGE, message = errorMessage
            )

        }

        451 -> {
            Result.Error(
                error = DataError.Network.UNAVAILABLE_FOR_LEGAL_REASONS, message = errorMessage
            )

        }

        HttpURLConnection.HTTP_INTERNAL_ERROR -> Result.Error(
            error = DataError.Network.INTERNAL_SERVER_ERROR, message = errorMessage
        )

        HttpURLConnection.HTTP_NOT_IMPLEMENTED -> {
            Result.Error(error = DataError.Network.NOT_IMPLEMENTED, message = errorMessage)

        }

        HttpURLConnection.HTTP_BAD_GATEWAY -> {
            Result.Error(error = DataError.Network.BAD_GATEWAY, message = errorMessage)

        }

        HttpURLConnection.HTTP_UNAVAILABLE -> {
            Result.Error(error = DataError.Network.SERVICE_UNAVAILABLE, message = errorMessage)

        }

        HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> {
            Result.Error(error = DataError.Network.GATEWAY_TIMEOUT, message = errorMessage)

        }

        HttpURLConnection.HTTP_VERSION -> {
            Result.Error(error = DataError.Network.HTTP_VERSION_NOT_SUPPORTED, message = errorMessage)

        }

        // The 506–511 literals skip 509, so a 509 response yields UNKNOWN, the same as in
        // responseToResult.
        506 -> {
            Result.Error(error = DataError.Network.VARIANT_ALSO_NEGOTIATES, message = errorMessage)

        }

        507 -> {
            Result.Error(error = DataError.Network.INSUFFICIENT_STORAGE, message = errorMessage)

        }

        508 -> {
            Result.Error(error = DataError.Network.LOOP_DETECTED, message = errorMessage)

        }

        510 -> {
            Result.Error(error = DataError.Network.NOT_EXTENDED, message = errorMessage)

        }

        511 -> {
            Result.Error(
                error = DataError.Network.NETWORK_AUTHENTICATION_REQUIRED, message = errorMessage
            )

        }

        else -> {
            // Any unlisted status ends here. For example, a 103 response gives Error(UNKNOWN) with
            // the message parsed above.
            Result.Error(error = DataError.Network.UNKNOWN, message = errorMessage)

        }
    }
}
