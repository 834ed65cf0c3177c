/*
 * Stateless one-argument adapter that casts its argument to NavOptionsBuilder, passes it to
 * navigateToMainOptions$lambda$15 and returns that function's result.
 */
package com.beltetro.features.rideshare.presentation.booking;

import androidx.navigation.NavOptionsBuilder;

import kotlin.jvm.functions.Function1;

public final class NavOptionsCallback implements Function1 {
    @Override
    public final Object invoke(Object arg6) {
        return RideShareBookingScreenKt$RideShareBookingScreen$1$1.navigateToMainOptions$lambda$15(
                (NavOptionsBuilder) arg6);
    }
}
