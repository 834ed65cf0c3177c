/*
 * Input for one password change; every field is nullable with a default.
 */
package com.beltetro.features.change_password.domain.model

data class ChangePassword(
    val id: Int? = 0,
    val email: String? = "",
    val password: String? = ""
)
