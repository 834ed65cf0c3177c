package com.beltetro.features.delete_account.presentation

import com.beltetro.shared.models.User

/**
 * Represents the current UI state of the delete account screen.
 *
 * @property isLoading Indicates whether a background operation is in progress.
 * @property user The user shown on the screen, or null if none is set.
 */
data class DeleteAccountState(
    val isLoading: Boolean = false,
    val user: User? = null,
)
