/*
 * Bundles the six values the passengers step works with: a focus manager, an event sink, the
 * RideShareState, the passenger SnapshotStateList, a text state and an index state. All six are
 * forwarded unchanged to onAddPassenger for kind 0 or to onConfirmPassengers for any other kind.
 * Both handlers take the same arguments in the same order, so two instances built from one set of
 * values differ only in kind.
 */
package com.beltetro.features.rideshare.presentation.booking;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.focus.FocusManager;

import com.beltetro.features.rideshare.presentation.RideShareState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PassengersFieldsCallback implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final FocusManager focusManager;
    public final Function1 onEvent;
    public final RideShareState state;
    /**
     * Handlers receive this same list instance, so any change they make to it is visible to
     * everything else holding the list.
     */
    public final SnapshotStateList passengers;
    public final MutableState textState;
    public final MutableIntState indexState;

    /**
     * Kind is the last parameter. The two state parameters arrive as text state, then index state,
     * which is the order the handlers take them.
     */
    public PassengersFieldsCallback(FocusManager manager, Function1 function, RideShareState state,
            SnapshotStateList list, MutableState state1, MutableIntState state2, int i1) {
        kind = i1;
        focusManager = manager;
        onEvent = function;
        this.state = state;
        passengers = list;
        textState = state1;
        indexState = state2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return PassengersPagerItemKt.onAddPassenger(focusManager, onEvent, state, passengers, textState,
                        indexState);
            default:
                return PassengersPagerItemKt.onConfirmPassengers(focusManager, onEvent, state, passengers,
                        textState, indexState);
        }
    }
}
