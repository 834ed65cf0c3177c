/*
 * Domain result carrying the forms url produced by the mapper.
 */
package com.beltetro.features.fetch_forms.domain.model

data class FetchFormsResponse(
    val url: String
)
