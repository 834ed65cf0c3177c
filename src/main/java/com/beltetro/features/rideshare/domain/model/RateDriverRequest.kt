/*
 * Carries a driver-rating request; Gson's SerializedName maps each Kotlin property to the
 * snake_case JSON key it names.
 */
package com.beltetro.features.rideshare.domain.model

import com.google.gson.annotations.SerializedName

data class RateDriverRequest(

    @SerializedName("booking_reference")
    val bookingReference: String,

    @SerializedName("feedback")
    val feedback: String,

    @SerializedName("rating")
    val rating: Float,

    @SerializedName("rating_category_code")
    val ratingCategoryCode: List<String>
)
