/*
 * Holds the user id and requested new username, both nullable.
 */
package com.beltetro.features.change_username.domain.model

data class ChangeUsername(
    val id: Int? = 0,
    val username: String? = ""
)
