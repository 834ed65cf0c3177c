/*
 * Each resident type pairs a display label (first) with a type code (second). The companion
 * methods turn either form into the code or into the label, and return null when nothing matches.
 */
package com.beltetro.shared.enums

enum class ResidentType(val value: Pair<String, String>) {

    RESIDENT_OWNER(Pair("Resident Owner", "TYPE_OWNER")),
    NON_RESIDENT_OWNER(Pair("Non-Resident Owner", "TYPE_NON_RESIDENT_OWNER")),
    FAMILY_RELATIVE_OF_THE_OWNER(Pair("Family/Relative of the Owner", "TYPE_OWNER_RELATIVES")),
    FAMILY_RELATIVE_OF_THE_TENANT(Pair("Family/Relative of the Tenant", "TYPE_TENANT_RELATIVES")),
    FRIEND_OF_OWNER(Pair("Friend of Owner", "TYPE_OWNER_FRIEND")),
    FRIEND_OF_TENANT(Pair("Friend of Tenant", "TYPE_TENANT_FRIEND")),
    TENANT_OWNER_DIRECT(Pair("Tenant: Owner Direct", "TYPE_TENANT_DIRECT")),
    TENANT_DMCI_LEASING(Pair("Tenant: Northwind Leasing", "TYPE_TENANT_LEASING")),
    HOUSEHELP(Pair("Househelp", "TYPE_HOUSEHELP")),
    DRIVER(Pair("Driver", "TYPE_DRIVER")),
    TYPE_UNSET(Pair("Unset", "TYPE_UNSET"));

    companion object {
        // Inputs containing "_" are matched against the type code, others against the display label.
        fun getType(value: String): String? {
            // The check works because every code contains "_" and no label does. For example,
            // getType("Driver") and getType("TYPE_DRIVER") both give "TYPE_DRIVER". An unmatched
            // string, or a label with different casing, gives null.
            return if(value.contains("_")) entries.singleOrNull { it.value.second == value }?.value?.second
            else entries.singleOrNull { it.value.first == value }?.value?.second
        }

        /**
         * Mirrors getType but returns the label. getValue("TYPE_HOUSEHELP") and
         * getValue("Househelp") both give "Househelp", and unknown input gives null.
         */
        fun getValue(value: String): String? {
            return if(value.contains("_")) entries.singleOrNull { it.value.second == value }?.value?.first
            else entries.singleOrNull { it.value.first == value }?.value?.first
        }
    }
}
