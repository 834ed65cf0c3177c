/*
 * Implements the domain repository by forwarding each request straight to the Retrofit service. It
 * returns the unmapped HTTP response, so callers must check the status and body themselves.
 */
package com.beltetro.features.fetch_forms.data.repository

import com.beltetro.features.fetch_forms.data.datasource.remote.FetchFormsService
import com.beltetro.features.fetch_forms.data.dto.FetchFormsDto
import com.beltetro.features.fetch_forms.domain.model.FetchFormsRequest
import com.beltetro.features.fetch_forms.domain.repository.FetchFormsRepository

import javax.inject.Inject

import retrofit2.Response

class FetchFormsRepositoryImpl @Inject constructor(
    private val api: FetchFormsService
) : FetchFormsRepository {

    /**
     * Adds no error handling, so network exceptions from the service reach the caller.
     */
    override suspend fun fetchForms(request: FetchFormsRequest): Response<FetchFormsDto> {
        return api.fetchForms(request)
    }
}
