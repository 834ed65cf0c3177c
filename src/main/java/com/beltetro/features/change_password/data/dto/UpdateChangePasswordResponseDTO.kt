/*
 * Response body holding the server's reply message, which defaults to empty.
 */
package com.beltetro.features.change_password.data.dto

data class UpdateChangePasswordResponseDTO(
    val message: String? = ""
)
