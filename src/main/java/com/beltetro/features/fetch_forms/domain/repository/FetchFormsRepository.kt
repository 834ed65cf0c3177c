/*
 * Domain contract for fetching forms; it exposes the raw Retrofit response with the DTO instead of
 * the mapped model.
 */
package com.beltetro.features.fetch_forms.domain.repository

import com.beltetro.features.fetch_forms.data.dto.FetchFormsDto
import com.beltetro.features.fetch_forms.domain.model.FetchFormsRequest

import retrofit2.Response

interface FetchFormsRepository {
    suspend fun fetchForms(request: FetchFormsRequest): Response<FetchFormsDto>
}
