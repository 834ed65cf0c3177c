/*
 * Request body for a password change, in which the mapper fills both fields.
 */
package com.beltetro.features.change_password.data.dto

data class UpdateChangePasswordRequestDTO(
    val email: String? = "",
    val new_password: String? = "",
)
