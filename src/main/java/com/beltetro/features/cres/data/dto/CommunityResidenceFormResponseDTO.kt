/*
 * Response body from which the form URL is read.
 */
package com.beltetro.features.cres.data.dto

import com.google.gson.annotations.SerializedName

data class CommunityResidenceFormResponseDTO(
    @SerializedName("url")
    val url: String
)
