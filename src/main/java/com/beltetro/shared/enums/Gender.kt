/*
 * Two gender constants, each with a display label, that can be turned into Item entries.
 */
package com.beltetro.shared.enums

import com.beltetro.shared.models.Item

enum class Gender(private val apiValue: String) {

    MALE("Male"),
    FEMALE("Female");


    companion object {

        /**
         * Each Item uses the constant name as code, the declaration index as id (MALE 0, FEMALE 1)
         * and the label as name.
         */
        fun toItemList(): List<Item> {
            val data: ArrayList<Item> = arrayListOf()
            Gender.entries.forEachIndexed{ index, gender ->
                data.add(Item(code = gender.name, id = index, name = gender.apiValue))
            }
            return data
        }
    }
}
