/*
 * Maps work-permit approval states to and from the strings the API uses for them.
 */
package com.beltetro.features.workpermit.domain.enum_

enum class ApprovalStatus(val apiValue: String) {
    PENDING("Pending"),
    APPROVED("Active"),
    DENIED("Rejected"),
    FOR_CONFIRMATION("For Confirmation");

    companion object {
        /**
         * Null, or any string that matches no case exactly (even one differing only in letter
         * case), falls back to PENDING.
         */
        fun fromApiValue(value: String?): ApprovalStatus {
            return when(value) {
                "Pending" -> PENDING
                "Active" -> APPROVED
                "Rejected" -> DENIED
                "For Confirmation" -> FOR_CONFIRMATION
                else -> PENDING
            }
        }
    }
}
