/*
 * Request body carrying the new, nullable email address for an update.
 */
package com.beltetro.features.change_email_address.data.dto

data class UpdateChangeEmailAddressRequestDTO(
    val email: String? = "",
)
