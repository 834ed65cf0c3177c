/*
 * Closed set of navigation events the PIN setup screen sends to its graph.
 */
package com.beltetro.features.setup_pin.presentation

sealed class SetupPinNavigationAction {

    data object OnBack: SetupPinNavigationAction()
    data object OnRedirectToHomeScreen: SetupPinNavigationAction()

}
