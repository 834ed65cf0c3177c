/*
 * Holds the body that Gson serializes when a work permit is created. The SerializedName
 * annotations map fields to snake_case JSON keys, while description keeps its Kotlin name.
 */
package com.beltetro.features.workpermit.data.dto

import com.google.gson.annotations.SerializedName

data class CreateWorkPermitRequestDTO (
                                        val description   : String,
    @SerializedName("materials"     ) val materials     : List<CreateWorkPermitRequestMaterial>,
    @SerializedName("property_code" ) val propertyCode  : String,
    @SerializedName("tools"         ) val tools         : List<CreateWorkPermitRequestTool>,
    @SerializedName("unit_code"     ) val unitCode      : String,
    @SerializedName("valid_date_from") val validDateFrom : String,
    @SerializedName("valid_date_to") val validDateTo   : String,
    @SerializedName("workers"       ) val workers       : List<CreateWorkPermitRequestWorker>
)
