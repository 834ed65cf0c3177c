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
         * The constant name is the code and the id follows declaration order. For example,
         * PULLOUT_TYPE gives code "PULLOUT_TYPE", id 1 and name "Pull-out".
         */
        fun toItemList() : List<Item> {
            return GatePassType.entries.mapIndexed { index, type ->
                Item(
                    code = type.name,
                    id = index,
                    name = type.apiValue
                )
            }
        }
    }
}
