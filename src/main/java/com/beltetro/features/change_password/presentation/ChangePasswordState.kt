/*
 * Holds an immutable snapshot of the change-password form: loading, general error, submit
 * enablement and success flags, plus a value, error flag and message for each of the current, new
 * and confirm fields.
 */
package com.beltetro.features.change_password.presentation

/**
 * Defaults describe a blank form: fields and their messages null and every flag false, while the
 * general error is an empty string rather than null.
 */
data class ChangePasswordState(
    val isLoading: Boolean = false,
    val error: String = "",
    val isSubmitChangePasswordEnabled: Boolean = false,

    val currentPassword: String? = null,
    val currentPasswordHasError: Boolean = false,
    val currentPasswordErrorMessage: String? = null,

    val newPassword: String? = null,
    val newPasswordHasError: Boolean = false,
    val newPasswordErrorMessage: String? = null,

    val confirmNewPassword: String? = null,
    val confirmNewPasswordHasError: Boolean = false,
    val confirmNewPasswordErrorMessage: String? = null,

    val isSuccess: Boolean = false
)
