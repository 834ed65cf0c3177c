/*
 * Adapts two captured strings and a captured flag value to a two-argument Kotlin Function2 whose
 * call takes a Compose Composer and a boxed int. It forwards all five values to one of three
 * composable functions, chosen by variant. The captured fields are fixed at construction, and only
 * the Composer and the int change from one invoke to the next.
 */
package com.beltetro.components.dialog.image_selector;

import androidx.compose.runtime.Composer;

import com.beltetro.features.billspayment.presentation.components.BillsPaymentDetailsItemKt;
import com.beltetro.features.merge_account.presentation.components.AccountDetailsSingleItemKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSelectorLambda implements Function2 {
    public final String firstText;
    public final String secondText;
    public final int changedFlags;
    public final int variant;

    public ComposableSelectorLambda(int changedFlags, String firstText, String secondText, int variant) {
        this.variant = variant;
        this.firstText = firstText;
        this.secondText = secondText;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object runtimeValueOne, Object runtimeValueTwo) {
        // Variant 0 selects the image selector header and 1 the bills payment details item; every
        // other value, negatives included, falls through to the account details item.
        switch (variant) {
            case 0 -> {
                Composer composer = (Composer) runtimeValueOne;
                // Unboxing throws NullPointerException on a null second argument, and either cast
                // throws ClassCastException if the caller passes other types.
                int changed = (Integer) runtimeValueTwo;
                return ImageSelectorHeaderKt.composeImageSelectorHeader(this.firstText, this.secondText, this.changedFlags, composer, changed);
            }
            case 1 -> {
                Composer composer = (Composer) runtimeValueOne;
                int changed = (Integer) runtimeValueTwo;
                return BillsPaymentDetailsItemKt.BillsPaymentDetailsItemContent(
                    this.firstText, this.secondText, this.changedFlags, composer, changed);
            }
            default -> {
                Composer composer = (Composer) runtimeValueOne;
                int changed = (Integer) runtimeValueTwo;
                return AccountDetailsSingleItemKt.invokeAccountDetailsSingleItem(this.firstText, this.secondText, this.changedFlags, composer, changed);
            }
        }
    }
}
