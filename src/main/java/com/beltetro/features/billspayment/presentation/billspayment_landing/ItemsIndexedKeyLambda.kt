/*
 * Turns an (index, item) key function into an index-only one by looking up the item.
 */
package com.beltetro.features.billspayment.presentation.billspayment_landing

internal class ItemsIndexedKeyLambda(private val key: (Int, BillsPaymentListItem) -> Any, private val items: List<BillsPaymentListItem>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
