/*
 * Holds a key's string value, with label and border flags that default to false.
 */
package com.beltetro.shared.models

data class Key(
    val value: String,
    val isLabel: Boolean = false,
    val hasBorder: Boolean = false
)
