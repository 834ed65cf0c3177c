/*
 * Supplies a zero-argument click callback for the details screen that forwards to a click handler
 * and returns its result.
 */
package com.beltetro.features.gatepass.presentation;

import kotlin.jvm.functions.Function0;

public final class GatePassDetailsDefaultAction implements Function0 {
    public GatePassDetailsDefaultAction() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return GatePassDetailsScreenKt$GatePassDetailsScreen$4.ignoreClick();
    }
}
