/*
 * Adapts four composable recomposition functions to one two-argument function type, so a single
 * class can serve as the restart callback for several screens. The constructor captures the
 * navigation controller, state, event flow, callback and change flags. invoke then receives the
 * Composer and an int, and forwards both, with the captured values, to the function that variant
 * selects.
 */
package com.beltetro.features.rideshare.presentation.book_a_shuttle;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import com.beltetro.features.rideshare.presentation.RideShareState;
import com.beltetro.features.rideshare.presentation.booking.RideShareBookingScreenKt;
import com.beltetro.features.rideshare.presentation.booking_history.RideShareBookingHistoryScreenKt;
import com.beltetro.features.rideshare.presentation.booking_history.UsedBookingListPagerItemKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class ScreenContent implements Function2 {
    // Selects which composable this instance recomposes.
    public final int variant;
    public final NavController $navController;
    public final RideShareState $state;
    public final Flow $events;
    public final Function1 $callback;
    public final int changed;

    public ScreenContent(NavController navController0, RideShareState rideShareState0, Flow flow0, Function1 function10, int changed, int variant) {
        this.variant = variant;
        this.$navController = navController0;
        this.$state = rideShareState0;
        this.$events = flow0;
        this.$callback = function10;
        this.changed = changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object object0, Object object1) {
        Composer composer = (Composer)object0;
        // The second argument must be a non-null Integer: unboxing null throws
        // NullPointerException, and any other type fails the cast.
        int intValue = (Integer)object1;
        // Variants 0, 1 and 2 pick the book-a-shuttle, booking and booking-history screens; every
        // other value, including negative ones, falls to the used-booking pager item.
        switch (this.variant) {
            case 0:
                return RideShareBookAShuttleScreenKt.recomposeScreen(this.$navController, this.$state, this.$events, this.$callback, this.changed, composer, intValue);
            case 1:
                return RideShareBookingScreenKt.recomposeScreen(this.$navController, this.$state, this.$events, this.$callback, this.changed, composer, intValue);
            case 2:
                return RideShareBookingHistoryScreenKt.recomposeScreen(this.$navController, this.$state, this.$events, this.$callback, this.changed, composer, intValue);
            default:
                return UsedBookingListPagerItemKt.recomposePagerItem(this.$navController, this.$state, this.$events, this.$callback, this.changed, composer, intValue);
        }
    }
}
