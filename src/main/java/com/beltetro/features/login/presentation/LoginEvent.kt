/*
 * Declares one-off login outcomes: success, a forced-update prompt, or a snackbar whose message
 * may be null.
 */
package com.beltetro.features.login.presentation

sealed interface LoginEvent {

    data object Success : LoginEvent

    data object ShowForceUpdateDialog : LoginEvent

    data class ShowErrorSnackBar(
        val errorMessage: String?
    ) : LoginEvent
}
