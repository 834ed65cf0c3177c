package com.beltetro.features.registration.presentation

/**
 * RegistrationState
 *
 * State Representation for the Registration flow
 */
data class RegistrationState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val hasAccessToken: Boolean = false,
    val communityResidenceFormUrl: String? = null,

    val activeScreen: Int = RegistrationSteps.RESIDENT_TYPE.ordinal,
    val userType: String = "",

    val residentTypeState: ResidentTypeUiState = ResidentTypeUiState(),
    val propertyDetailsState: PropertyDetailsUiState = PropertyDetailsUiState(),
    val userDetailsState: UserDetailsUiState = UserDetailsUiState(),
    val pinState: PinUiState = PinUiState(),
    val confirmPinState: ConfirmPinUiState = ConfirmPinUiState()
)
