/*
 * A composable two-argument function that holds a NavController, a RideShareViewModel and a
 * changed value. On invoke() it forwards them, together with the Composer and flags, to either the
 * drop-off list screen or the pick-up list screen content. One class serves both screens, and the
 * variant selects the target.
 */
package com.beltetro.features.rideshare.presentation.dropoff_list;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import com.beltetro.features.rideshare.presentation.RideShareViewModel;
import com.beltetro.features.rideshare.presentation.pickup_list.RideSharePickUpListScreenKt;

import kotlin.jvm.functions.Function2;

public final class RideShareDropOffListContent implements Function2 {
    public final NavController navController;
    public final RideShareViewModel viewModel;
    public final int changed;
    // selects which lambda body invoke() runs
    public final int variant;

    public RideShareDropOffListContent(NavController navController, RideShareViewModel rideShareViewModel, int i, int i2) {
        this.variant = i2;
        this.navController = navController;
        this.viewModel = rideShareViewModel;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed here, so a non-Integer value fails before either screen
        // runs.
        int flags = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return RideShareDropOffListScreenKt.screenComposable(this.navController, this.viewModel, this.changed, (Composer) obj, flags);
            // Every variant other than 0 goes to the pick-up list content in another package, so a
            // new drop-off body needs its own case above this default.
            default:
                return RideSharePickUpListScreenKt.pickUpListScreenContent(this.navController, this.viewModel, this.changed, (Composer) obj, flags);
        }
    }
}
