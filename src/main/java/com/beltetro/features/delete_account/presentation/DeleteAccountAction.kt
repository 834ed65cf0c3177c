/*
 * User actions from the delete-account screen: request deletion, or cancel it.
 */
package com.beltetro.features.delete_account.presentation

sealed interface DeleteAccountAction {
  data object OnDeleteAccount : DeleteAccountAction
  data object OnCancelDeleteAccount : DeleteAccountAction
}
