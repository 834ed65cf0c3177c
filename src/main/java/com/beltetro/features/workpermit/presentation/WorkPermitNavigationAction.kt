/*
 * Closed set of navigation requests for the work permit screens, so an exhaustive `when` over it
 * must handle every case.
 */
package com.beltetro.features.workpermit.presentation

sealed class WorkPermitNavigationAction {
    data object OnNavigateToWorkPermitForm : WorkPermitNavigationAction()
    data object OnNavigateToWorkPermitWorkerForm : WorkPermitNavigationAction()
    data object OnNavigateToWorkPermitSupplyMaterialForm : WorkPermitNavigationAction()
    data object OnNavigateToWorkPermitToolEquipmentForm : WorkPermitNavigationAction()
    /**
     * This is the only destination that carries a value, an Int.
     */
    data class OnNavigateToWorkPermitDetails(val value: Int) : WorkPermitNavigationAction()
    data object OnBack : WorkPermitNavigationAction()
}
