/*
 * Runs one operation from P to R and may throw IOException.
 */
package com.beltetro.shared.base

import java.io.IOException

fun interface BaseUseCase<in P, out R> {
    @Throws(IOException::class)
    fun execute(input: P): R
}
