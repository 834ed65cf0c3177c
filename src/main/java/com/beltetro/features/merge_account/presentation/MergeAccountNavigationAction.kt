/*
 * Navigation requests from the merge flow: go back, or redirect to the home or login screen.
 */
package com.beltetro.features.merge_account.presentation

sealed class MergeAccountNavigationAction {
    data object OnBack : MergeAccountNavigationAction()
    data object OnRedirectToHomeScreen : MergeAccountNavigationAction()
    data object OnRedirectToLoginScreen : MergeAccountNavigationAction()
}
