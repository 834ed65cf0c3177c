/*
 * Wraps the form_completion JSON array as a list of CResDto entries.
 */
package com.beltetro.features.profile.data.dto

import com.google.gson.annotations.SerializedName
import com.beltetro.features.home.data.dto.CResDto

data class CResFormProgressDto(
    @SerializedName("form_completion")
    val formCompletion: List<CResDto> = emptyList()
)
