/*
 * Response body of the email update, holding one nullable server message.
 */
package com.beltetro.features.change_email_address.data.dto

data class UpdateChangeEmailAddressResponseDTO(
    val message: String? = "",
)
