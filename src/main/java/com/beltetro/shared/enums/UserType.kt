/*
 * Pairs each user type's integer code with its string name.
 */
package com.beltetro.shared.enums

enum class UserType(val value: Pair<Int, String> ) {

    USER_NEW(Pair(0, "USER_NEW")),
    USER_OLD(Pair(1, "USER_OLD")),
    USER_UNSET(Pair(-1, "USER_UNSET"));

    companion object {
        /**
         * single throws if no entry has the number; 1 gives "USER_OLD", 2 throws.
         */
        fun getUserType(type: Int): String {
            return entries.single { it.value.first == type }.value.second
        }
    }
}
