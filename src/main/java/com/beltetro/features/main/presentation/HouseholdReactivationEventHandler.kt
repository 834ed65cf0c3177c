/*
 * Wraps HouseholdViewModel as a (HouseholdReactivationEvent) -> Unit function, so the screen can
 * send reactivation events to onReactivationEvent without a view model reference.
 */
package com.beltetro.features.main.presentation

import com.beltetro.features.household.presentation.HouseholdViewModel
import com.beltetro.features.household.presentation.household_reactivation.HouseholdReactivationEvent

class HouseholdReactivationEventHandler(private val vm: HouseholdViewModel) : (HouseholdReactivationEvent) -> Unit {
    override fun invoke(event: HouseholdReactivationEvent) {
        vm.onReactivationEvent(event)
    }
}
