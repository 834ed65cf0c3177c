/*
 * Defines the inputs the login screen reports: a sign-in request with credentials and device id,
 * edits to the email and password fields, and dismissal of the error dialog.
 */
package com.beltetro.features.login.presentation

open class LoginAction {
    data class AuthenticateUser(
        val username: String,
        val password: String,
        val deviceId: String
    ) : LoginAction()

    data class EmailChanged(val email: String) : LoginAction()
    data class PasswordChanged(val password: String) : LoginAction()

    data object DismissBadCredentialDialog : LoginAction()
}
