/*
 * Carries one page of work-permit results deserialized by Gson: the item list, page flags and
 * counts, and nested pageable and sort objects.
 */
package com.beltetro.features.workpermit.data.dto

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, giving a no-argument constructor that Gson uses, so absent keys
 * keep their defaults; explicit JSON nulls still give null.
 */
data class GetPageableWorkPermitResponseDTO(
    @SerializedName("content") val content: List<GetPageableWorkPermitContent>? = emptyList(),
    @SerializedName("empty") val empty: Boolean? = false,
    @SerializedName("first") val first: Boolean? = false,
    @SerializedName("last") val last: Boolean? = false,
    @SerializedName("number") val number: Int? = 0,
    @SerializedName("numberOfElements") val numberOfElements: Int? = 0,
    @SerializedName("pageable") val pageable: GetPageableWorkPermitPageable? = GetPageableWorkPermitPageable(),
    @SerializedName("size") val size: Int? = 0,
    @SerializedName("sort") val sort: GetPageableWorkPermitSort? = GetPageableWorkPermitSort(),
    @SerializedName("totalElements") val totalElements: Int? = 0,
    @SerializedName("totalPages") val totalPages: Int? = 0
)
