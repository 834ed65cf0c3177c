/*
 * Wraps a click callback and one GatePassDetails value as a no-argument Kotlin function, so the
 * callback can be run later without passing anything. invoke forwards both captured values to one
 * of two GatePassDetailsListKt helpers, chosen by variant.
 */
package com.beltetro.features.gatepass.presentation.components;

import com.beltetro.features.gatepass.presentation.GatePassDetails;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DetailsActionLambda implements Function0 {
    public final Function1 onItemClick;
    public final GatePassDetails details;
    // Selects which click handler this lambda runs.
    public final int variant;

    public DetailsActionLambda(Function1 onItemClick, GatePassDetails gatePassDetails, int variant) {
        this.variant = variant;
        this.onItemClick = onItemClick;
        this.details = gatePassDetails;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Function1 onItemClick = this.onItemClick;
        GatePassDetails gatePassDetails = this.details;
        // Only 0 selects invokeItemClick. Any other value, such as 1 or -3, falls through to
        // notifyItemClick, so no variant is rejected.
        switch (variant) {
            case 0:
                return GatePassDetailsListKt.invokeItemClick(onItemClick, gatePassDetails);
            default:
                return GatePassDetailsListKt.notifyItemClick(onItemClick, gatePassDetails);
        }
    }
}
