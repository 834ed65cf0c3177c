/*
 * Checks an input of type K and reports the result as T.
 */
package com.beltetro.shared.base

fun interface BaseValidator<in K, out T> {
    fun validate(input: K): T
}
