/*
 * Captures five values and, when called with one argument, passes them with it to one of four
 * functions. These are a date handler taking a Long, a lifecycle effect taking a
 * DisposableEffectScope, and two builders taking a LazyListScope. Each constructor sets its own
 * id, so the parameter types of the chosen constructor decide the branch. Fields are filled in a
 * different order by each constructor, and invoke reads them back case by case.
 */
package com.beltetro.components.bottomsheet;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.focus.FocusManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;

import com.beltetro.features.login.presentation.LoginScreenKt;
import com.beltetro.features.rideshare.presentation.RideShareState;
import com.beltetro.features.rideshare.presentation.RideShareViewModel;
import com.beltetro.features.rideshare.presentation.booking.PassengersPagerItemKt;
import com.beltetro.features.rideshare.presentation.dropoff_list.RideShareDropOffListScreenKt;
import com.beltetro.shared.helpers.DateTimeHelperImpl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ScopedLambdaDispatcher implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Every slot is assigned by all four constructors, so none stays null unless a null is passed
     * in.
     */
    public final Object fifth;

    /**
     * Id 3 is handled only by the default branch. That branch reads third, fourth, first, fifth,
     * second, which restores the order given here.
     */
    public ScopedLambdaDispatcher(MutableState firstState, MutableState secondState, RideShareViewModel viewModel, MutableState thirdState, NavController navController) {
        this.id = 3;
        this.third = firstState;
        this.fourth = secondState;
        this.first = viewModel;
        this.fifth = thirdState;
        this.second = navController;
    }

    public ScopedLambdaDispatcher(LifecycleOwner lifecycleOwner, Context context, ManagedActivityResultLauncher launcher, MutableState firstState, MutableState secondState) {
        this.id = 1;
        this.first = lifecycleOwner;
        this.second = context;
        this.fifth = launcher;
        this.third = firstState;
        this.fourth = secondState;
    }

    /**
     * Id 2 stores passengers in first and state in third, while case 2 reads first before third.
     * So new (s, p, f, l, e) calls passengerListContent(p, s, f, l, e).
     */
    public ScopedLambdaDispatcher(RideShareState state, List passengers, FocusManager focusManager, SnapshotStateList stateList, Function1 onEvent) {
        this.id = 2;
        this.first = passengers;
        this.third = state;
        this.fourth = focusManager;
        this.second = stateList;
        this.fifth = onEvent;
    }

    public ScopedLambdaDispatcher(DateTimeHelperImpl dateTimeHelper, SnapshotStateList stateList, MutableState firstState, MutableState secondState, MutableState thirdState) {
        this.id = 0;
        this.first = dateTimeHelper;
        this.second = stateList;
        this.third = firstState;
        this.fourth = secondState;
        this.fifth = thirdState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // All constructors set id to 0, 1, 2 or 3, so the default branch only ever runs for 3.
        switch (this.id) {
            case 0:
                // The Long cast lets a null argument through as null; any non-Long type throws
                // ClassCastException.
                return FilterVisitorBottomSheetKt.onFilterDateSelected((DateTimeHelperImpl) this.first, (SnapshotStateList) this.second, (MutableState) this.third, (MutableState) this.fourth, (MutableState) this.fifth, (Long) obj);
            case 1:
                return LoginScreenKt.loginLifecycleEffect((LifecycleOwner) this.first, (Context) this.second, (ManagedActivityResultLauncher) this.fifth, (MutableState) this.third, (MutableState) this.fourth, (DisposableEffectScope) obj);
            case 2:
                return PassengersPagerItemKt.passengerListContent((List) this.first, (RideShareState) this.third, (FocusManager) this.fourth, (SnapshotStateList) this.second, (Function1) this.fifth, (LazyListScope) obj);
            default:
                return RideShareDropOffListScreenKt.dropOffListContent((MutableState) this.third, (MutableState) this.fourth, (RideShareViewModel) this.first, (MutableState) this.fifth, (NavController) this.second, (LazyListScope) obj);
        }
    }
}
