/*
 * A no-argument back action that holds a RideShareViewModel and a NavController and, on invoke(),
 * passes both to one of two drop-off list back-action functions, chosen by variant.
 */
package com.beltetro.features.rideshare.presentation.dropoff_list;

import androidx.navigation.NavController;

import com.beltetro.features.rideshare.presentation.RideShareViewModel;

import kotlin.jvm.functions.Function0;

public final class RideShareDropOffListNavAction implements Function0 {
    // selects which lambda body invoke() runs
    public final int variant;
    public final RideShareViewModel viewModel;
    public final NavController navController;

    /**
     * The int parameter comes last but sets variant, and the view model and NavController follow
     * the same order the back actions take.
     */
    public RideShareDropOffListNavAction(RideShareViewModel rideShareViewModel, NavController navController, int i) {
        this.variant = i;
        this.viewModel = rideShareViewModel;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return RideShareDropOffListScreenKt$RideShareDropOffListScreen$3$1$1.backAction(this.viewModel, this.navController);
            // Any variant other than 0 reaches this top-level backAction.
            default:
                return RideShareDropOffListScreenKt.backAction(this.viewModel, this.navController);
        }
    }
}
