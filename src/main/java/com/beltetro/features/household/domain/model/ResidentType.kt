/*
 * Maps resident categories between API codes, display labels and list items: fromApiValue turns a
 * code into a constant, and toItemList lists every constant for selection.
 */
package com.beltetro.features.household.domain.model

import com.beltetro.shared.models.Item

/**
 * apiValue holds the readable label, not the code that fromApiValue matches.
 */
enum class ResidentType(val apiValue: String) {
    TYPE_OWNER("Resident Owner"),
    TYPE_NON_RESIDENT_OWNER("Non-Resident Owner"),
    TYPE_OWNER_RELATIVES("Family/Relative of the Owner"),
    TYPE_OWNER_FRIEND("Friend of Owner"),
    TYPE_TENANT_RELATIVES("Family/Relative of the Tenant"),
    TYPE_TENANT_FRIEND("Friend of Tenant"),
    TYPE_TENANT_DIRECT("Tenant: Owner Direct"),
    TYPE_TENANT_LEASING("Tenant: Acme Property Rentals"),
    TYPE_HOUSEHELP("Househelp"),
    TYPE_DRIVER("Driver"),
    TYPE_UNSET("Unset/null ");

    companion object {
        fun fromApiValue(value: String?): ResidentType {
            // Matches constant names, so a label such as "Resident Owner", null, or any unknown
            // code falls to TYPE_UNSET.
            return when (value) {
                "TYPE_OWNER" -> TYPE_OWNER
                "TYPE_NON_RESIDENT_OWNER" -> TYPE_NON_RESIDENT_OWNER
                "TYPE_OWNER_RELATIVES" -> TYPE_OWNER_RELATIVES
                "TYPE_OWNER_FRIEND" -> TYPE_OWNER_FRIEND
                "TYPE_TENANT_RELATIVES" -> TYPE_TENANT_RELATIVES
                "TYPE_TENANT_FRIEND" -> TYPE_TENANT_FRIEND
                "TYPE_TENANT_DIRECT" -> TYPE_TENANT_DIRECT
                "TYPE_TENANT_LEASING" -> TYPE_TENANT_LEASING
                "TYPE_HOUSEHELP" -> TYPE_HOUSEHELP
                "TYPE_DRIVER" -> TYPE_DRIVER
                else -> TYPE_UNSET
            }
        }

        fun toItemList() : List<Item> {
            // Index is each constant's declaration position, so TYPE_OWNER gets 0 and TYPE_UNSET
            // 10; reordering entries changes them.
            return entries.mapIndexed { index, residentType ->
                Item(residentType.name, index, residentType.apiValue)
            }
        }

    }
}
