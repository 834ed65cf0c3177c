/*
 * Stores the arguments of one of three composable render calls and replays that call when invoked
 * with a Composer and a changed-flags Integer. The kind field decides both which render function
 * runs and how the six untyped slots are cast back. The slot names fit the bills-payment case, so
 * in the other two cases the same slots carry values of other types. changedFlags is fixed at
 * construction and is passed alongside the changed value supplied at each invoke.
 */
package com.beltetro.features.billspayment.presentation.billpayment_pin;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import androidx.paging.compose.LazyPagingItems;

import com.beltetro.features.dashboard.DashboardScreenKt;
import com.beltetro.features.home.presentation.HomeState;
import com.beltetro.features.rideshare.presentation.RideShareState;
import com.beltetro.features.rideshare.presentation.booking.ConfirmBookingPagerItemKt;
import com.beltetro.shared.helpers.BiometricPromptManager;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class PinScreenComposableLambda implements Function2 {
    // Selects which composable this lambda re-renders
    public final int kind;
    /**
     * The slots are typed Object or Function so all three kinds can share them. If a slot's value
     * does not match the cast that kind applies in invoke, a ClassCastException is thrown at
     * render time.
     */
    public final Object subject;
    public final Object state;
    public final Object content;
    public final Function callback;
    public final Object eventSource;
    public final Object handler;
    public final int changedFlags;

    /**
     * This constructor always sets kind 1, which matches the NavController, HomeState,
     * LazyPagingItems, Function1, Flow and Function1 casts in case 1.
     */
    public PinScreenComposableLambda(NavController subject, HomeState state, LazyPagingItems content, Function1 callback,
            Flow eventSource, Function1 handler, int changedFlags) {
        kind = 1;
        this.subject = subject;
        this.state = state;
        this.content = content;
        this.callback = callback;
        this.eventSource = eventSource;
        this.handler = handler;
        this.changedFlags = changedFlags;
    }

    /**
     * The parameter order differs from the field order, with callback third and content fifth.
     * Callers must follow this order for the casts in invoke to line up.
     */
    public PinScreenComposableLambda(Object subject, Object state, Function callback, Object eventSource, Object content,
            Object handler, int changedFlags, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.state = state;
        this.callback = callback;
        this.eventSource = eventSource;
        this.content = content;
        this.handler = handler;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Unboxing throws NullPointerException if the changed argument is null.
                    int changed = (Integer) changedArg;
                    return BillsPaymentPinScreenKt.renderBillsPaymentPinScreen((NavController) subject,
                            (BillsPaymentPinState) state, (Function1) callback, (Flow) eventSource, (Flow) content,
                            (BiometricPromptManager) handler, changedFlags, composer, changed);
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Here content is read as LazyPagingItems, while case 0 reads the same slot as
                    // a Flow.
                    return DashboardScreenKt.renderDashboardScreen((NavController) subject, (HomeState) state,
                            (LazyPagingItems) content, (Function1) callback, (Flow) eventSource, (Function1) handler,
                            changedFlags, composer, changed);
                }
            // Any kind other than 0 or 1 lands here. Subject is treated as a RideShareState and
            // the other five slots as Function0.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return ConfirmBookingPagerItemKt.renderConfirmBookingPagerItem((RideShareState) subject,
                            (Function0) state, (Function0) callback, (Function0) eventSource, (Function0) content,
                            (Function0) handler, changedFlags, composer, changed);
                }
        }
    }
}
