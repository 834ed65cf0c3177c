/*
 * Sealed set of actions for a registration flow. Objects signal events with no data, while each
 * data class carries exactly one new field value. Because every subtype is declared here, an
 * exhaustive when over this type fails to compile until a branch for each new subtype is added.
 */
package com.beltetro.features.registration.presentation

sealed class RegistrationAction {

    data object OnRequestProperties: RegistrationAction()
    data object OnCheckExistingEmailAndUsername: RegistrationAction()

    /**
     * The value is kept as the raw String given, and nothing in this type checks or trims it.
     */
    data class OnSetUserType(val value: String): RegistrationAction()
    data class OnChangePropertyCode(val value: String): RegistrationAction()
    data class OnChangeBuildingCode(val value: String): RegistrationAction()
    data class OnChangeUnitCode(val value: String): RegistrationAction()
    data class OnChangeResidentTypeCode(val value: String): RegistrationAction()

    data class OnChangeUserName(val value: String): RegistrationAction()
    data class OnChangePassword(val value: String): RegistrationAction()
    data class OnChangeConfirmPassword(val value: String): RegistrationAction()

    data class OnChangeFirstName(val value: String): RegistrationAction()
    data class OnChangeMiddleName(val value: String): RegistrationAction()
    data class OnChangeLastName(val value: String): RegistrationAction()
    data class OnChangeMobileNumber(val value: String): RegistrationAction()
    data class OnChangeEmailAddress(val value: String): RegistrationAction()

    /**
     * This is the only action that carries a Boolean.
     */
    data class OnChangePolicyAgreement(val value: Boolean): RegistrationAction()

    data class OnPinChange(val value: String) : RegistrationAction()
    data class OnConfirmPinChange(val value: String) : RegistrationAction()
    /**
     * Unlike the two PIN entries above, confirming or skipping carries no text.
     */
    data object OnConfirmPin : RegistrationAction()
    data object OnSkipPin: RegistrationAction()

    // Navigation
    data object MoveToNextStep: RegistrationAction()
    /**
     * Neither step action carries a step index, so the target step is not part of the action.
     */
    data object MoveToPreviousStep: RegistrationAction()
}
