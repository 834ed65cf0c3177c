/*
 * Notification categories, each holding a string value spelled the same as its constant name.
 */
package com.beltetro.shared.enums

enum class NotificationType(val value: String) {
    ANNOUNCEMENT("ANNOUNCEMENT"),
    ACCOUNT_MERGE("ACCOUNT_MERGE"),
    WALKIN_VISITOR("WALKIN_VISITOR"),
    RIDESHARE("RIDESHARE"),
    GATE_PASS("GATE_PASS"),
    WORK_PERMIT("WORK_PERMIT"),
    HOUSEHOLD("HOUSEHOLD")
}
