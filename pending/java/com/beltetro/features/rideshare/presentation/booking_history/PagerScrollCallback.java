/*
 * Switches the history pager between its tabs. Both kinds pass the captured CoroutineScope and
 * PagerState on: kind 0 to scrollToActiveTab and any other kind to scrollToHistoryTab. The scope
 * is captured alongside the pager because PagerState's scroll functions suspend and need a
 * coroutine to run in.
 */
package com.beltetro.features.rideshare.presentation.booking_history;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class PagerScrollCallback implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final CoroutineScope scope;
    public final PagerState pagerState;

    /**
     * Kind is the last parameter. Any value other than 0 selects the history tab.
     */
    public PagerScrollCallback(CoroutineScope coroutineScope, PagerState pagerState, int i) {
        kind = i;
        scope = coroutineScope;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return RideShareBookingHistoryScreenKt$RideShareBookingHistoryScreen$1$1$2.scrollToActiveTab(scope, pagerState);
            default:
                return RideShareBookingHistoryScreenKt$RideShareBookingHistoryScreen$1$1$2.scrollToHistoryTab(scope, pagerState);
        }
    }
}
