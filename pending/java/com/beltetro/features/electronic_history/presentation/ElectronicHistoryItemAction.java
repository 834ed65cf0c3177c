/*
 * Turns an int selector into a one-argument function over ElectronicHistoryItem values: selector 0
 * returns the item's key from ElectronicHistoryScreenKt$ElectronicHistoryScreen$3$2$1.itemKey, and
 * any other value returns its content type from itemContentType.
 */
package com.beltetro.features.electronic_history.presentation;

import com.beltetro.features.electronic_history.domain.model.ElectronicHistoryItem;

import kotlin.jvm.functions.Function1;

public final class ElectronicHistoryItemAction implements Function1 {
    public final int switching_field;

    public ElectronicHistoryItemAction(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                // The cast throws ClassCastException if obj is not an ElectronicHistoryItem.
                return ElectronicHistoryScreenKt$ElectronicHistoryScreen$3$2$1.itemKey((ElectronicHistoryItem) obj);
            default:
                return ElectronicHistoryScreenKt$ElectronicHistoryScreen$3$2$1.itemContentType((ElectronicHistoryItem) obj);
        }
    }
}
