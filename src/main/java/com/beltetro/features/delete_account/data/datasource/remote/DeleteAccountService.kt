/*
 * Retrofit API for account deactivation: both calls POST to the same endpoint and differ only in
 * the default value of the request query.
 */
package com.beltetro.features.delete_account.data.datasource.remote

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

interface DeleteAccountService {
  @POST("/api/user/deactivate")
  suspend fun deleteAccount(@Query("request") request: String = "DEACTIVATE"): Response<JsonObject>

  @POST("/api/user/deactivate")
  suspend fun cancelDeleteAccount(@Query("request") request: String = "CANCEL"): Response<JsonObject>
}
