/*
 * Re-invokes one of three details screens as a two-argument function that takes a Composer and an
 * int. The constructor captures the item id, view model, callback and two flag ints. invoke
 * unboxes the second argument and passes everything, in that order, to the recompose function that
 * kind selects.
 */
package com.beltetro.features.announcement.presentation;

import androidx.compose.runtime.Composer;

import com.beltetro.features.gatepass.presentation.GatePassDetailsScreenKt;
import com.beltetro.features.gatepass.presentation.GatePassViewModel;
import com.beltetro.features.workpermit.presentation.WorkPermitDetailsScreenKt;
import com.beltetro.features.workpermit.presentation.WorkPermitViewModel;
import com.beltetro.shared.base.BaseViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    // Selects which details screen is recomposed.
    public final int kind;
    public final int itemId;
    /**
     * Held as the shared base type and cast in invoke to the view model the selected screen
     * expects, so a mismatched pair such as kind 1 with a WorkPermitViewModel throws
     * ClassCastException.
     */
    public final BaseViewModel viewModel;
    public final Function1 callback;
    public final int changedFlags;
    public final int defaultFlags;

    public ScreenContentLambda(int itemId, BaseViewModel viewModel, Function1 callback, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.itemId = itemId;
        this.viewModel = viewModel;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException if obj2 is null.
        int intValue = (Integer) obj2;
        // kind 0 is announcement details, 1 is gate pass details, and any other value is work
        // permit details.
        switch (kind) {
            case 0:
                return AnnouncementDetailScreenKt.recomposeAnnouncementDetailScreen(itemId, (AnnouncementDetailsViewModel) viewModel, callback, changedFlags, defaultFlags, composer, intValue);
            case 1:
                return GatePassDetailsScreenKt.recomposeGatePassDetailsScreen(itemId, (GatePassViewModel) viewModel, callback, changedFlags, defaultFlags, composer, intValue);
            default:
                return WorkPermitDetailsScreenKt.recomposeWorkPermitDetailsScreen(itemId, (WorkPermitViewModel) viewModel, callback, changedFlags, defaultFlags, composer, intValue);
        }
    }
}
