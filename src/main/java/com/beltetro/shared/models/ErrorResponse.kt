/*
 * Error body read with Gson from the snake_case error_code and error_message JSON keys.
 */
package com.beltetro.shared.models

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("error_code") val errorCode: String,
    @SerializedName("error_message") val errorMessage: String
)
