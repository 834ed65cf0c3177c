/*
 * Names the five registration stepper screens, with indexes 0 to 4.
 */
package com.beltetro.features.registration.domain.enum_

enum class RegistrationStepperScreen(index: Int) {
    RESIDENT_TYPE(0),
    PROPERTY_DETAILS(1),
    USER_INFORMATION(2),
    PIN_SETUP(3),
    CONFIRM_PIN_SETUP(4)
}
