/*
 * Notification kinds with readable labels; fromApiValue turns upper-case codes into entries.
 */
package com.beltetro.features.notification_list.domain.enum_

enum class NotificationType(val value: String) {
    ANNOUNCEMENT("Announcement"),
    RIDESHARE("RideShare"),
    VISITOR("Visitor Registration"),
    GATE_PASS("Gate Pass"),
    WORK_PERMIT("Work Permit"),
    HOUSEHOLD("Household Registration");

    companion object {
        /**
         * Matching is exact and case-sensitive: "GATE_PASS" gives GATE_PASS, labelled "Gate Pass",
         * while null, "gate_pass" or any unknown code falls back to ANNOUNCEMENT.
         */
        fun fromApiValue(value: String?): NotificationType = when (value) {
            "ANNOUNCEMENT" -> ANNOUNCEMENT
            "RIDESHARE" -> RIDESHARE
            "VISITOR" -> VISITOR
            "GATE_PASS" -> GATE_PASS
            "WORK_PERMIT" -> WORK_PERMIT
            "HOUSEHOLD" -> HOUSEHOLD
            else -> ANNOUNCEMENT
        }
    }
}
