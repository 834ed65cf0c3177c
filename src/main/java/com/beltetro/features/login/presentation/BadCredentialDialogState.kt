/*
 * Holds the visibility, title and description of a credential error dialog, which is hidden and
 * empty by default.
 */
package com.beltetro.features.login.presentation

data class BadCredentialDialogState(
    val isShowing: Boolean = false,
    val errorTitle: String = "",
    val errorDescription: String = ""
)
