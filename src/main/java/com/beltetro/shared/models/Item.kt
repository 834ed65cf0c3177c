/*
 * Plain item record with a code, a numeric id and a name.
 */
package com.beltetro.shared.models

data class Item (
    val code: String,
    val id: Int,
    val name: String,
)
