/*
 * Declares the Retrofit endpoint that posts a forms request as the serialized body and returns the
 * HTTP response wrapping the DTO.
 */
package com.beltetro.features.fetch_forms.data.datasource.remote

import com.beltetro.features.fetch_forms.data.dto.FetchFormsDto
import com.beltetro.features.fetch_forms.domain.model.FetchFormsRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface FetchFormsService {
    /**
     * Non-2xx statuses arrive inside the Response instead of being thrown as exceptions.
     */
    @POST("/api/community-residency/fetch-forms-url")
    suspend fun fetchForms(@Body request: FetchFormsRequest): Response<FetchFormsDto>
}
