package com.beltetro.features.household.domain.enum_

/**
 * Represents the overall status of a household profile
 * within the HOA Portal.
 *
 * Each entry maps the internal enum value to a user-friendly
 * API value via [apiValue].
 *
 * <b>Supported values:</b>
 *
 * - [PENDING_REACTIVATION] – The household is waiting for
 *   reactivation approval.
 * - [PENDING_REMOVAL] – The household is awaiting removal
 *   confirmation.
 * - [PENDING_UPDATE] – The household has a pending update
 *   request.
 * - [PENDING] – The household is pending approval for
 *   registration or verification.
 * - [ACTIVE] – The household is currently active and
 *   authorized within the portal.
 * - [INACTIVE] – The household is inactive and does
 *   not have access.
 * - [REJECTED] – The household registration request
 *   was rejected.
 * - [CANCELLED] – The household pending request
 *   was cancelled.
 * - [REMOVED] – The household has been removed from
 *   the portal.
 * - [PERMANENT] – The household status has been
 *   marked permanent.
 *
 * @property apiValue The user-friendly string value of the status.
 *
 * @see fromApiValue
 */
enum class HouseholdStatus(val apiValue: String) {

    /**
     * apiValue is display text only. fromApiValue matches on the constant names, so renaming a
     * constant changes how server values parse.
     */
    PENDING_REACTIVATION("Pending Reactivation"),
    PENDING_REMOVAL("Pending Removal"),
    PENDING_UPDATE("Pending Update"),
    PENDING("Pending for Approval"),
    ACTIVE("Active"),
    INACTIVE("Inactive"),
    REJECTED("Rejected"),
    CANCELLED("Cancelled"),
    REMOVED("Removed"),
    PERMANENT("Permanent"),

    ;

    companion object {

        /**
         * Converts an API string value into its
         * corresponding [HouseholdStatus]
         * representation.
         *
         * The conversion matches the value
         * against the enum constant names.
         *
         * @param value Raw API household status
         * string (for example:
         * `"ACTIVE"`, `"PENDING"`)
         *
         * @return The matching [HouseholdStatus]
         * instance, or [INACTIVE]
         * when the value is null or unknown
         *
         */
        fun fromApiValue(value: String?): HouseholdStatus {

            // Matching is exact and case-sensitive against the constant names. Null, unknown and
            // unlisted names all fall back to INACTIVE. Passing a display value such as "Active"
            // also yields INACTIVE.
            return when (value) {
                PENDING_REACTIVATION.name -> PENDING_REACTIVATION
                PENDING_REMOVAL.name -> PENDING_REMOVAL
                PENDING_UPDATE.name -> PENDING_UPDATE
                PENDING.name -> PENDING
                ACTIVE.name -> ACTIVE
                REJECTED.name -> REJECTED
                REMOVED.name -> REMOVED
                CANCELLED.name -> CANCELLED
                PERMANENT.name -> PERMANENT
                else -> INACTIVE
            }
        }
    }
}
