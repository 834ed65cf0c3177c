/*
 * Models one page of a household listing as Gson reads it from JSON, each property bound to its
 * @SerializedName key, with Pageable and SortX nested for paging and sort state.
 */
package com.beltetro.features.sample.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys absent from the JSON keep those defaults, while an
 * explicit JSON null still yields null.
 */
data class GetPageableHouseholdResponseDTO(
    @SerializedName("content")
    val content: List<GetHouseholdContentDetails>? = listOf(),
    @SerializedName("empty")
    val empty: Boolean? = false,
    @SerializedName("first")
    val first: Boolean? = false,
    @SerializedName("last")
    val last: Boolean? = false,
    @SerializedName("number")
    val number: Int? = 0,
    @SerializedName("numberOfElements")
    val numberOfElements: Int? = 0,
    @SerializedName("pageable")
    val pageable: Pageable? = Pageable(),
    @SerializedName("size")
    val size: Int? = 0,
    @SerializedName("sort")
    val sort: SortX? = SortX(),
    @SerializedName("totalElements")
    val totalElements: Int? = 0,
    @SerializedName("totalPages")
    val totalPages: Int? = 0
)
