/*
 * Converts an input of type P into a result of type R.
 */
package com.beltetro.shared.base

fun interface BaseMapper<in P, out R> {
    fun map(input: P): R
}
