/*
 * Enumerates the navigation events the gate pass screens can emit.
 */
package com.beltetro.features.gatepass.presentation

sealed class GatePassNavigationAction {
    data object OnBack : GatePassNavigationAction()
    data object OnNavigateToGatePassForm : GatePassNavigationAction()
    data object OnNavigateToGatePassAttachmentForm : GatePassNavigationAction()
    /**
     * Carries the Int value passed to the details screen.
     */
    data class OnNavigateToGatePassDetails(val value: Int) : GatePassNavigationAction()
}
