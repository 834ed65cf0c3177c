/*
 * Gson-serializable body pairing a list of ids with one status, action and instruction.
 */
package com.beltetro.features.visitor_management.domain.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName keeps the JSON keys fixed even if the properties are renamed.
 */
data class RespondToWalkInRequest(
    @SerializedName("ids")
    val ids: List<Int>,
    @SerializedName("status")
    val status: Int,
    @SerializedName("action")
    val action: String,
    @SerializedName("instruction")
    val instruction: String
)
