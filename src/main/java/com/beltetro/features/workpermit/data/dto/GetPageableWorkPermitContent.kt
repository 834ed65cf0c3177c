/*
 * Holds one work-permit entry of a paged listing, with Gson bound to each JSON key through an
 * explicit @SerializedName.
 */
package com.beltetro.features.workpermit.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
 * defaults for absent keys, while an explicit JSON null still gives null.
 */
data class GetPageableWorkPermitContent(
    @SerializedName("approval_status")
    val approvalStatus: String? = "",
    @SerializedName("building")
    val building: String? = "",
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("notes")
    val notes: String? = null,
    @SerializedName("property")
    val property: String? = "",
    @SerializedName("transaction_id")
    val transactionId: Any? = Any(),
    @SerializedName("unit")
    val unit: String? = "",
    @SerializedName("valid_date_from")
    val validDateFrom: String? = "",
    @SerializedName("valid_date_to")
    val validDateTo: String? = "",
)
