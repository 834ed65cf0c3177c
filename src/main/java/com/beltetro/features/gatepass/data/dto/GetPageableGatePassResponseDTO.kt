/*
 * Wraps one page of gate pass results: content carries that page's records, and the other fields
 * carry paging data read from the same JSON.
 */
package com.beltetro.features.gatepass.data.dto

import com.google.gson.annotations.SerializedName

/**
 * first, last, totalPages and totalElements are kept exactly as the server sends them. Nothing
 * here derives them from number or size, and a missing key falls back to its default.
 */
data class GetPageableGatePassResponseDTO(
    @SerializedName("content")
    val content: List<GetPageableGatePassContent>? = listOf(),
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
    val pageable: GetPageableGatepassPageable? = GetPageableGatepassPageable(),
    @SerializedName("size")
    val size: Int? = 0,
    @SerializedName("sort")
    val sort: SortX? = SortX(),
    @SerializedName("totalElements")
    val totalElements: Int? = 0,
    @SerializedName("totalPages")
    val totalPages: Int? = 0
)
