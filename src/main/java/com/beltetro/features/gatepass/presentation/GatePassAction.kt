/*
 * Defines the closed set of events the gate pass screen can send: most carry a single new field
 * value as a raw String, a few carry a Boolean, nullable Uri or Int, and the payload-free objects
 * signal submit, add, reset and init steps; because the class is sealed, a `when` over it can be
 * exhaustive.
 */
package com.beltetro.features.gatepass.presentation

import android.net.Uri

sealed class GatePassAction {
    data class OnChangeSearchValue(val value: String) : GatePassAction()
    /**
     * Dates travel as plain strings, so nothing here checks their format.
     */
    data class OnChangeStartDate(val value: String) : GatePassAction()
    data class OnChangeEndDate(val value: String) : GatePassAction()
    data class OnChangePullOutStartDate(val value: String) : GatePassAction()
    data class OnChangePullOutEndDate(val value: String) : GatePassAction()
    data class OnChangeIsPullOutCheck(val value: Boolean) : GatePassAction()
    data class OnChangeBuildingCode(val value: String) : GatePassAction()
    data class OnChangeUnitCode(val value: String) : GatePassAction()
    data class OnChangeType(val value: String) : GatePassAction()
    data class OnChangeName(val value: String) : GatePassAction()
    data class OnChangePurpose(val value: String) : GatePassAction()

    //FOR ATTACHMENTS
    data class OnChangeAttachmentName(val value: String): GatePassAction()
    /**
     * Quantity is a String, so non-numeric input reaches the consumer unchanged.
     */
    data class OnChangeAttachmentQuantity(val value: String): GatePassAction()
    data class OnChangeAttachmentRemarks(val value: String): GatePassAction()
    /**
     * The Uri is nullable, so any consumer must handle a null value.
     */
    data class OnChangeAttachmentImageUri(val value: Uri?): GatePassAction()
    data class OnRemoveAttachmentItem(val value: Int): GatePassAction()

    data class OnChangeMobileNumber(val value: String): GatePassAction()

    data class OnChangeEmailAddress(val value: String): GatePassAction()
    /**
     * Data objects are singletons with a readable toString, so each is matched by identity.
     */
    data object OnSubmitGatePassForm: GatePassAction()
    data object OnAddAttachment: GatePassAction()
    data object OnResetAttachmentState: GatePassAction()
    data class OnRequestGatePassDetails(val value: Int): GatePassAction()
    data object OnResetGatePassDetails: GatePassAction()
    data object OnInitGatePassForm: GatePassAction()
    data object OnResetGatePassState: GatePassAction()
}
