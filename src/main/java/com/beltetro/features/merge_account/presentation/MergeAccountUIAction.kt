/*
 * Closed set of two merge-account UI actions, each a redirect.
 */
package com.beltetro.features.merge_account.presentation

sealed class MergeAccountUIAction {
    data object OnClickRedirectToLogin : MergeAccountUIAction()
    data object OnClickRedirectToHome : MergeAccountUIAction()
}
