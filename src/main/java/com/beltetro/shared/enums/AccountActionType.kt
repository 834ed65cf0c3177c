/*
 * Maps account action kinds to API string codes, each code spelled the same as its constant.
 */
package com.beltetro.shared.enums

enum class AccountActionType(val apiValue: String) {

    RESET_PASSWORD("RESET_PASSWORD"),
    RESET_PIN("RESET_PIN"),
    ADD_UNIT("ADD_UNIT"),
    UNBLOCK_PIN("UNBLOCK_PIN"),
    CHANGE_EMAIL("CHANGE_EMAIL"),
    MERGE_ACCOUNT("MERGE_ACCOUNT");

    companion object {
        /**
         * Null or any unrecognised string falls back to RESET_PASSWORD, so an unknown value looks
         * the same as a real reset request.
         */
        fun fromApiValue(value: String?): AccountActionType {
            return when (value) {
                "RESET_PASSWORD" -> RESET_PASSWORD
                "RESET_PIN" -> RESET_PIN
                "ADD_UNIT" -> ADD_UNIT
                "UNBLOCK_PIN" -> UNBLOCK_PIN
                "CHANGE_EMAIL" -> CHANGE_EMAIL
                "MERGE_ACCOUNT" -> MERGE_ACCOUNT
                else -> RESET_PASSWORD
            }
        }
    }
}
