/*
 * Routes one-argument selection events to a BillsPaymentViewModel. The index fixed at construction
 * decides which screen handler receives the view model and the event value, cast to String or Uri.
 */
package com.beltetro.features.billspayment.presentation.billspayment_landing;

import android.net.Uri;

import com.beltetro.features.billspayment.presentation.BillsPaymentViewModel;

import kotlin.jvm.functions.Function1;

// Shared lambda holder; index selects which view model callback runs.
public final class ViewModelActionHandler implements Function1 {
    public final BillsPaymentViewModel viewModel;
    public final int index;

    public ViewModelActionHandler(BillsPaymentViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        // Only index 1 expects a Uri, while 0, 2 and every higher value cast p1 to String. The
        // caller must pair each index with the argument type its event emits.
        switch (this.index) {
            case 0:
                return BillsPaymentLandingScreenKt$BillsPaymentLandingScreen$9.onBillsPaymentOptionSelected(this.viewModel, (String) p1);
            case 1:
                return BillsPaymentLandingScreenKt$BillsPaymentLandingScreen$9$1$2.onUriSelected(this.viewModel, (Uri) p1);
            case 2:
                return BillsPaymentLandingScreenKt$BillsPaymentLandingScreen$9$4.onPropertySelected(this.viewModel, (String) p1);
            default:
                // Reached for index 3 and also any larger value.
                return BillsPaymentLandingScreenKt$BillsPaymentLandingScreen$9$4.onUnitSelected(this.viewModel, (String) p1);
        }
    }
}
