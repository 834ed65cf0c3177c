/*
 * Attaches an Authorization header to each request passing through this OkHttp interceptor and
 * turns failures into synthetic JSON error responses. Each call reads the stored access token from
 * the DataStore. When a token is present it sends a Bearer header; otherwise it sends a Basic
 * header built from a Base64-encoded client credential string. A 401 reply clears both stored
 * tokens, so later requests fall back to Basic. A timeout becomes a 504 response and any other
 * exception a 500, each with a Gson-serialised ErrorResponse body built from string resources.
 */
package com.beltetro.core.network

import android.content.Context
import androidx.datastore.core.DataStore
import com.google.gson.Gson
import com.beltetro.R
import com.beltetro.shared.interfaces.ConverterHelper
import com.beltetro.shared.models.AuthCredentials
import com.beltetro.shared.models.ErrorResponse
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class AuthInterceptor @Inject constructor(
    private val dataStore: DataStore<AuthCredentials>,
    private val converterHelper: ConverterHelper,
    private val context: Context,
    private val gson: Gson
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Get access token (synchronously, blocks!)
        val accessToken = runBlocking {
            // first() reads one snapshot of the credentials and stops collecting, so the blocking
            // call returns as soon as a value is available.
            dataStore.data.first().accessToken
        }

        // Built only when there is no token; with a token it stays empty and goes unused, because
        // the header below chooses Bearer instead.
        val basicAuth = if(accessToken.isNullOrEmpty()) "Basic ${converterHelper.convertStringToBase64("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET").toString()}" else ""

        val newRequest = chain.request().newBuilder()
            .header("Authorization", if(accessToken.isNullOrEmpty()) basicAuth else "Bearer $accessToken") // Inject Basic/Bearer token
            .method(chain.request().method, chain.request().body)
            .build()

        try{

            val response = chain.proceed(newRequest)

            val statusCode = response.code

            // After clearing the tokens, the 401 response is still returned to the caller
            // unchanged.
            if (statusCode == 401 ) {
                // Clear the tokens in the data store
                runBlocking {
                    dataStore.updateData { currentCredentials ->
                        currentCredentials.copy(accessToken = null, refreshToken = null)
                    }
                }
            }

            return response
        } catch(e: SocketTimeoutException){

            val errorMessage = gson.toJson(ErrorResponse(context.getString(R.string.error_code_network_timeout),context.getString(R.string.error_gateway_timeout)))

            // This catch must stay ahead of the generic Exception catch, or timeouts would be
            // reported as 500 instead of 504.
            return Response.Builder()
                .request(newRequest)  // Include the request that triggered the issue
                .protocol(Protocol.HTTP_1_1)
                .code(504)  // Gateway timeout status code
                .body(errorMessage.toResponseBody("application/json".toMediaType()))  // The error response body
                .message(context.getString(R.string.error_gateway_timeout))
                .build()
        } catch(e: Exception){

            val errorJson = gson.toJson(ErrorResponse(context.getString(R.string.error_code_internal_server_error),context.getString(R.string.error_internal_server_error)))

            // Every other failure from proceed or the token clearing is reported as 500, with the
            // rewritten request attached.
            return Response.Builder()
                .request(newRequest)
                .protocol(Protocol.HTTP_1_1)
                .code(500) // Internal Server Error
                .body(errorJson.toResponseBody("application/json".toMediaType()))
                .message(context.getString(R.string.error_internal_server_error)) // Set message
                .build()
        }
    }
}
