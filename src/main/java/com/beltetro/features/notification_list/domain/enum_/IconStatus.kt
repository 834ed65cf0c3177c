/*
 * Pairs each approval state with an integer code; rejection uses -1.
 */
package com.beltetro.features.notification_list.domain.enum_

enum class IconStatus(val apiValue: Int) {
    PENDING(0),
    APPROVED(1),
    REJECTED(-1)
}
