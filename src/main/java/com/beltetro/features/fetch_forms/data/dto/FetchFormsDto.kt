/*
 * Holds the url field read from the fetch-forms response body.
 */
package com.beltetro.features.fetch_forms.data.dto

import com.google.gson.annotations.SerializedName

data class FetchFormsDto(
    @SerializedName("url")
    val url: String
)
