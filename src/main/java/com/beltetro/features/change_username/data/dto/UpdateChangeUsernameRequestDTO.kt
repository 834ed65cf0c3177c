/*
 * Carries the new username as the change request's body.
 */
package com.beltetro.features.change_username.data.dto

/**
 * Nullable, and an empty string when constructed without arguments.
 */
data class UpdateChangeUsernameRequestDTO(
    val username: String? = ""
)
