/*
 * Sealed set of navigation actions; the only one is going back.
 */
package com.beltetro.features.gcash.presentation

sealed class GCashNavigationAction {
    data object OnBack : GCashNavigationAction()
}
