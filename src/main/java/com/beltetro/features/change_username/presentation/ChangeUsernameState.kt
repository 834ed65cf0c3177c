package com.beltetro.features.change_username.presentation

/**
 * change username screen state holder
 */
data class ChangeUsernameState(
    val isLoading: Boolean = false,
    val error: String = "",
    val isChangeUsernameEnabled: Boolean = false,
    val username: String? = null,
    val usernameHasError: Boolean = false,
    val usernameErrorMessage: String? = null,
    val isSuccess: Boolean = false
)
