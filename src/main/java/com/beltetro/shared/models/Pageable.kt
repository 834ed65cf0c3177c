/*
 * Carries a list of items with nullable paging fields, all defaulting to zero, false or empty.
 */
package com.beltetro.shared.models

data class Pageable<T>(
    val offset: Int? = 0,
    val pageNumber: Int? = 0,
    val pageSize: Int? = 0,
    val paged: Boolean? = false,
    val hasNext: Boolean? = false,
    val unpaged: Boolean? = false,
    val pages: List<T> = listOf<T>()
)
