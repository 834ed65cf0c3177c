/*
 * Holds one url string mapped by Gson from JSON.
 */
package com.beltetro.features.registration.data.dto

import com.google.gson.annotations.SerializedName

data class UserFormsResponseDTO(
    @SerializedName("url")
    val url: String,
)
