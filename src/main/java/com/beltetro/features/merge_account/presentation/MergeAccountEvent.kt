/*
 * One-off outcomes of the merge flow: success, or an error that carries its display text.
 */
package com.beltetro.features.merge_account.presentation

import com.beltetro.core.ui.UiText

sealed interface MergeAccountEvent {
    data object Success : MergeAccountEvent

    data class Error(val error: UiText) : MergeAccountEvent
}
