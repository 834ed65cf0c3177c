/*
 * Screen state for pet registration; the title is "Mandatory Fields" until it is changed.
 */
package com.beltetro.features.pet_registration.presentation

data class PetRegistrationState(
    val isLoading: Boolean = false,
    val serviceTitle: String = "Mandatory Fields",
    val url: String = "",
    val isUrlLoad: Boolean = false
)
