/*
 * Wraps two captured objects in a one-argument Kotlin Function1. On invoke, it casts them and the
 * runtime argument to the types needed by one of six visitor, pin, ride-share or visitor-list
 * handlers, chosen by caseIndex. The field names describe the usual roles only: depending on the
 * case, callback holds a function, a NavController, a MutableState, a FocusManager or a
 * VisitorRegistrationState.
 */
package com.beltetro.components.list_item;

import androidx.activity.result.ActivityResult;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.navigation.NavController;

import com.beltetro.components.pin.AuthenticatorPinKt;
import com.beltetro.features.rideshare.presentation.book_a_shuttle.RideShareBookAShuttleScreenKt;
import com.beltetro.features.rideshare.presentation.rate_driver.RideShareRateDriverScreenKt;
import com.beltetro.features.visitor_management.domain.model.Visitor;
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState;
import com.beltetro.features.visitor_management.presentation.visitor_list.VisitorListPagerItemKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListItemCallbackLambda implements Function1 {

    public final int caseIndex;

    /**
     * First captured argument
     */
    public final Object callback;

    /**
     * Second captured argument
     */
    public final Object state;

    //region Constructors

    /**
     * @param callback first captured argument
     * @param caseIndex selects the function to call
     * @param state second captured argument
     */
    public ListItemCallbackLambda(Object callback, int caseIndex, Object state) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.state = state;
    }

    //endregion

    @Override
    public final Object invoke(Object p) {
        // Values outside 0 to 4 all reach the default branch, which calls
        // buildExpectedVisitorItems.
        return switch (this.caseIndex) {
            case 0 -> {

                // Unboxing a null argument throws NullPointerException; the Boolean is passed
                // along with the captured callback and Visitor.
                boolean isChecked = (Boolean) p;

                yield WalkInVisitorListItemKt.invokeOnCheckChange((Function1) this.callback,
                    (Visitor) this.state, isChecked);
            }
            case 1 -> {

                // Here state must be a MutableState and the argument a String; any other type
                // throws ClassCastException.
                MutableState pinState = (MutableState) this.state;
                String pin = (String) p;

                yield AuthenticatorPinKt.handlePinKeyPress((Function0) this.callback,
                    pinState, pin);
            }
            case 2 -> {

                MutableState resultState = (MutableState) this.state;
                ActivityResult result = (ActivityResult) p;

                yield RideShareBookAShuttleScreenKt.onActivityResult((NavController) this.callback,
                    resultState, result);
            }
            case 3 -> {

                boolean isChecked = (Boolean) p;

                // In case 3 both fields hold MutableState objects, so callback is not a function
                // in this branch.
                MutableState isChecker = ((MutableState) this.callback);
                MutableState isPassword = (MutableState) this.state;

                yield RideShareBookAShuttleScreenKt.onCheckedChange(isChecker,
                    isPassword, isChecked);
            }
            case 4 -> {

                // The argument must be a boxed Float; a Double or an Integer fails the cast.
                float newRating = (Float) p;

                yield RideShareRateDriverScreenKt.onRatingChanged((FocusManager) this.callback,
                    (MutableFloatState) this.state, newRating);
            }
            default -> {

                // The default branch reverses the usual roles: state holds the NavController,
                // callback holds the VisitorRegistrationState, and the argument is a
                // LazyListScope.
                NavController navController = (NavController) this.state;
                LazyListScope lazyListScope = (LazyListScope) p;

                yield VisitorListPagerItemKt.buildExpectedVisitorItems(
                    (VisitorRegistrationState) this.callback, navController, lazyListScope);
            }
        };
    }
}
