/*
 * Events sent to pet registration; the only one carries a new service title.
 */
package com.beltetro.features.pet_registration.presentation

sealed class PetRegistrationAction {

    data class OnChangeServiceTitle(val value: String) : PetRegistrationAction()

}
