package com.beltetro.features.gatepass.domain.enum_

import com.beltetro.shared.models.Item

enum class GatePassType(val apiValue: String) {
    DELIVERY_TYPE("Delivery"),
    PULLOUT_TYPE("Pull-out");

    companion object {
        /**
         * Matches the constant names, not apiValue. Null or any other string falls back to
         * DELIVERY_TYPE.
         */
        fun fromApiValue(value: String?): GatePassType = when (value) {
            "DELIVERY_TYPE" -> DELIVERY_TYPE
            "PULLOUT_TYPE" -> PULLOUT_TYPE
            else -> DELIVERY_TYPE
        }

        /**
         * Index follows declaration order. For example, PULLOUT_TYPE gives index 1 and itemValue
         * "Pull-out".
         */
        fun toItemList() : List<Item> {
            return GatePassType.entries.mapIndexed { index, type ->
                Item(
                    name = type.name,
                    index = index,
                    itemValue = type.apiValue
                )
            }
        }
    }
}
