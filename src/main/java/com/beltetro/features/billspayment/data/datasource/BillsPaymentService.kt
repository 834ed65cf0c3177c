/*
 * Declares the Retrofit endpoints for bills payment: two billing reads filtered by property and
 * unit, and three payment-receipt calls. All five are suspend functions that return the raw
 * Response, so callers can check the HTTP status before reading the Gson-mapped body.
 */
package com.beltetro.features.billspayment.data.datasource

import com.beltetro.features.billspayment.data.dto.CreatePaymentReceiptRequestDTO
import com.beltetro.features.billspayment.data.dto.CreatePaymentReceiptResponseDTO
import com.beltetro.features.billspayment.data.dto.GetAllBillingDetailsResponseDTO
import com.beltetro.features.billspayment.data.dto.GetBillingDetailsResponseDTO
import com.beltetro.features.billspayment.data.dto.GetPageablePaymentReceiptResponseDTO
import com.beltetro.features.billspayment.data.dto.GetPaymentReceiptDetailsResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BillsPaymentService {

    /**
     * Returns a single summary object: amount due plus an as-of date.
     */
    @GET("/api/user/billing")
    suspend fun getBillingDetails(
        @Query("property") property: String,
        @Query("unit") unit: String
    ): Response<GetBillingDetailsResponseDTO>

    /**
     * Takes the same filters as getBillingDetails, but the body is a JSON array with one element
     * per billing line.
     */
    @GET("/api/user/billing/list")
    suspend fun getBillingDetailsList(
        @Query("property") property: String,
        @Query("unit") unit: String
    ): Response<List<GetAllBillingDetailsResponseDTO>>

    /**
     * Both page and size have no default, so every caller must supply them.
     */
    @GET("/api/user/payment-receipt")
    suspend fun getPageablePaymentReceipt(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("property") property: String,
        @Query("unit") unit: String
    ): Response<GetPageablePaymentReceiptResponseDTO>

    /**
     * encoded = true skips further URL encoding, which an Int value never needs.
     */
    @GET("/api/user/payment-receipt/{id}")
    suspend fun getPaymentReceiptDetails(
        @Path("id", encoded = true) id: Int
    ): Response<GetPaymentReceiptDetailsResponseDTO>

    /**
     * The request DTO is serialized as the JSON body, and the reply carries only a message.
     */
    @POST("/api/user/payment-receipt")
    suspend fun createPaymentReceipt(
        @Body receipt: CreatePaymentReceiptRequestDTO
    ): Response<CreatePaymentReceiptResponseDTO>
}
