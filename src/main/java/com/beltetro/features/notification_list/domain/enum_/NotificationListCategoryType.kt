/*
 * Notification categories with string codes, offered as Items.
 */
package com.beltetro.features.notification_list.domain.enum_

import com.beltetro.shared.models.Item

enum class NotificationListCategoryType(val apiValue: String) {
    All(""),
    Announcement("ANNOUNCEMENT"),
    Services("SERVICES"),
    RideShare("RIDESHARE");

    companion object {
        /**
         * Builds one Item per entry in declaration order, passing apiValue, position and name, so
         * All is at 0 and RideShare at 3.
         */
        fun toItemList(): List<Item> = NotificationListCategoryType.entries
            .mapIndexed { index, type -> Item(type.apiValue, index, type.name) }
    }

}
