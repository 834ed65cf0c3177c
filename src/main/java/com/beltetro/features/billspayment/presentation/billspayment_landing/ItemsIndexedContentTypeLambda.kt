/*
 * Lazy-list content type: reads the row at the index, then returns null for every row.
 */
package com.beltetro.features.billspayment.presentation.billspayment_landing

internal class ItemsIndexedContentTypeLambda(private val items: List<BillsPaymentListItem>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
