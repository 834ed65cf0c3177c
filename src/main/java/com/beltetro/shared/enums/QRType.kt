/*
 * QR kinds keyed by API strings that match their constant names.
 */
package com.beltetro.shared.enums

enum class QRType(val apiValue: String) {

    ELECTRONIC_ID("ELECTRONIC_ID"),
    HOUSEHOLD_QR("HOUSEHOLD_QR"),
    VISITOR_QR("VISITOR_QR");

    companion object {
        /**
         * Null or unknown input returns ELECTRONIC_ID instead of failing, so bad data cannot be
         * told apart from a real electronic ID.
         */
        fun fromApiValue(value: String?): QRType {
            return when (value) {
                "ELECTRONIC_ID" -> ELECTRONIC_ID
                "HOUSEHOLD_QR" -> HOUSEHOLD_QR
                "VISITOR_QR" -> VISITOR_QR
                else -> ELECTRONIC_ID
            }
        }
    }
}
