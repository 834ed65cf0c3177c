/*
 * Models the server's reply to a username change, holding one message.
 */
package com.beltetro.features.change_username.data.dto

/**
 * Nullable, and an empty string when constructed without arguments.
 */
data class UpdateChangeUsernameResponseDTO(
    val message: String? = ""
)
