/*
 * Constant tag strings that name login-screen elements: the password and email fields with their
 * errors and error containers, the login button, and the login error snackbar.
 */
package com.beltetro.shared.constants

object TestTags {
    const val PASSWORD_TEXT_FIELD = "PasswordTextField"
    const val PASSWORD_ERROR = "PasswordError"
    const val PASSWORD_ERROR_CONTAINER = "PasswordErrorContainer"
    const val EMAIL_TEXT_FIELD = "EmailTextField"
    const val EMAIL_ERROR = "EmailError"
    const val EMAIL_ERROR_CONTAINER = "EmailErrorContainer"
    const val LOGIN_BUTTON = "LoginButton"
    const val LOGIN_ERROR_SNACK_BAR = "LoginErrorSnackBar"
    const val LOGIN_ERROR = "LoginError"
}
