/*
 * Navigation targets the unblock-PIN screen can request: the home dashboard or login.
 */
package com.beltetro.features.unblock_pin.presentation

sealed class UnblockPinNavigationAction {
    data object onRedirectToHome: UnblockPinNavigationAction()

    data object onRedirectToLogin: UnblockPinNavigationAction()
}
