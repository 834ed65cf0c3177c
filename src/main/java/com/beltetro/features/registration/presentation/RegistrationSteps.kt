package com.beltetro.features.registration.presentation

/**
 * RegistrationSteps
 *
 * Steps For the Registration Flow
 */
enum class RegistrationSteps(step: Int) {
    /**
     * Declaration order matters: activeScreen holds the ordinal, so reordering changes step
     * indices.
     */
    RESIDENT_TYPE(0), PROPERTY_DETAILS(1), USER_DETAILS(2), PIN_SETUP(3), CONFIRM_PIN_SETUP(4)
}
