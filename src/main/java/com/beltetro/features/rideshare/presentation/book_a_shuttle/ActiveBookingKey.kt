/*
 * Builds the item key for an index by passing that index and the booking at that position to the
 * supplied key function.
 */
package com.beltetro.features.rideshare.presentation.book_a_shuttle

import com.beltetro.features.rideshare.domain.model.Booking

internal class ActiveBookingKey(
    private val key: (Int, Booking) -> Any,
    private val items: List<Booking>,
) : (Int) -> Any {
    override fun invoke(
        index: Int,
    ): Any = key(index, items[index])
}
