/*
 * Holds one worker in a create request. The annotated fields map to snake_case JSON keys, while
 * email and mobile keep their Kotlin names.
 */
package com.beltetro.features.workpermit.data.dto

import com.google.gson.annotations.SerializedName

data class CreateWorkPermitRequestWorker (
                                    val email      : String,
    @SerializedName("first_name"  ) val firstName  : String,
    @SerializedName("image_url"   ) val imageUrl   : String,
    @SerializedName("last_name"   ) val lastName   : String,
    @SerializedName("middle_name" ) val middleName : String,
                                    val mobile     : String
)
