/*
 * Paging position of a result page: offset, page number and page size, each nullable and
 * defaulting to zero.
 */
package com.beltetro.shared.models

data class BasePaginatedPageable(
    val offset: Int? = 0,
    val pageNumber: Int? = 0,
    val pageSize: Int? = 0,
)
