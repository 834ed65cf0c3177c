/*
 * Maps one element of the billing list array, keeping the due date as raw text.
 */
package com.beltetro.features.billspayment.data.dto

import com.google.gson.annotations.SerializedName

data class GetAllBillingDetailsResponseDTO(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("description")
    val description: String,
    @SerializedName("due_date")
    val dueDate: String
)
