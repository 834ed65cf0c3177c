/*
 * Email-change record used by the repository; every field is nullable and defaults to zero or
 * empty.
 */
package com.beltetro.features.change_email_address.domain.model

data class ChangeEmailAddress(
    val id: Int? = 0,
    val email: String? = "",
    val accountActionType: String? = "",
    val oneTimePinCode: String? = "",
    val message: String? = ""
)
