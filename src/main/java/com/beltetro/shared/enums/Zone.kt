/*
 * Each zone holds a time zone ID string, for example "UTC".
 */
package com.beltetro.shared.enums

enum class Zone(val timeZoneId: String) {

    MANILA("Asia/Manila"),
    UTC("UTC")
}
