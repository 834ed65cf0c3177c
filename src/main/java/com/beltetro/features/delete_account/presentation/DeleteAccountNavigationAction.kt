/*
 * Navigation requests the delete-account screen hands to its graph: go back, or open the profile.
 */
package com.beltetro.features.delete_account.presentation

sealed interface DeleteAccountNavigationAction {
  data object OnBack : DeleteAccountNavigationAction
  data object OnNavigateToProfileScreen : DeleteAccountNavigationAction
}
