/*
 * Lists the two email change steps: email entry, then OTP.
 */
package com.beltetro.features.change_email_address.presentation

enum class ChangeEmailAddressSteps(step: Int) {
    EMAIL_VERIFICATION(0),
    OTP_VERIFICATION(1)
}
