/*
 * Domain PIN record; every field is nullable, and id defaults to 0 rather than null.
 */
package com.beltetro.features.pin.domain.model

data class SecurityPin(
    val id: Int? = 0,
    val emailAddress: String? = null,
    val pinCode: String? = null
)
