/*
 * Maps the billing summary, with asOfDate left unparsed as a string.
 */
package com.beltetro.features.billspayment.data.dto

import com.google.gson.annotations.SerializedName

data class GetBillingDetailsResponseDTO(
    @SerializedName("amount_due")
    val amountDue: Double,
    @SerializedName("as_of_date")
    val asOfDate: String
)
