/*
 * Serializable route value carrying one email string; data class equality compares that string.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data class ForgotPasswordConfirmationScreenRoute(
    val email: String
)
