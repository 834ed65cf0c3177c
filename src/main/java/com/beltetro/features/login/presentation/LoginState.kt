/*
 * Immutable login screen state: loading, error texts, login eligibility, session and block flags,
 * and bad-credential dialog state.
 */
package com.beltetro.features.login.presentation

data class LoginState(
    val isLoading: Boolean = false,
    val loginError: String? = null,
    val emailError: String? = null,
    val passwordError: String? = null,
    val isUserCanLogin: Boolean = false,
    val isSessionExpired: Boolean = false,
    val isBlocked: Boolean = false,
    val badCredentialDialogState: BadCredentialDialogState = BadCredentialDialogState()
)
