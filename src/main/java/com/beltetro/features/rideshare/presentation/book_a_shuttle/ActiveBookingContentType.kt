/*
 * Returns null as the content type for every index, after reading the booking so an out-of-range
 * index still throws.
 */
package com.beltetro.features.rideshare.presentation.book_a_shuttle

import com.beltetro.features.rideshare.domain.model.Booking

internal class ActiveBookingContentType(
    private val items: List<Booking>,
) : (Int) -> Any? {
    override fun invoke(
        index: Int,
    ): Any? {
        items[index]
        return null
    }
}
