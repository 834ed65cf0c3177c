/*
 * Holds four captured values and an int, and when called with a Composer and a boxed Integer,
 * forwards them to one of ten static functions selected by id. Cases read the slots in differing
 * orders. Each case's order matches the parameter order of a constructor whose parameter types fit
 * it, so a caller passes values in target order and the constructor spreads them across the
 * fields. Ids 1 and 5 are set by their own constructors, and the rest take id as the last
 * argument. All casts happen in invoke, and ids outside 0 to 8 reach the default branch.
 */
package com.beltetro.components.bottomsheet;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import androidx.paging.compose.LazyPagingItems;

import com.beltetro.components.dialog.CancelDialogKt;
import com.beltetro.features.change_password.presentation.ChangePasswordScreenKt;
import com.beltetro.features.change_password.presentation.ChangePasswordState;
import com.beltetro.features.change_username.presentation.ChangeUsernameScreenKt;
import com.beltetro.features.change_username.presentation.ChangeUsernameState;
import com.beltetro.features.delete_account.presentation.DeleteAccountScreenKt;
import com.beltetro.features.delete_account.presentation.DeleteAccountState;
import com.beltetro.features.forgot_password.presentation.ForgotPasswordScreenKt;
import com.beltetro.features.forgot_password.presentation.ForgotPasswordState;
import com.beltetro.features.household.presentation.household_details.HouseholdDetailsState;
import com.beltetro.features.household.presentation.household_landing.list_screen.HouseholdLandingListScreenKt;
import com.beltetro.features.household.presentation.household_landing.list_screen.HouseholdListState;
import com.beltetro.features.household.presentation.householde_shareqr.HouseHoldShareQRDetailsScreenKt;
import com.beltetro.features.rideshare.presentation.RideShareState;
import com.beltetro.features.rideshare.presentation.booking.LocationsPagerItemKt;
import com.beltetro.features.rideshare.presentation.booking.SchedulePagerItemKt;
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class ComposableScreenDispatcher implements Function2 {
    // Selects which composable restart call invoke() performs.
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Holds a Flow, a SnackbarHostState, a NavController or a no-argument function, depending on
     * id.
     */
    public final Object fourth;
    /**
     * Passed through unchanged as the argument just before the Composer.
     */
    public final int changed;

    /**
     * Always id 5. Case 5 passes first, third, fourth, second, which puts navController, state,
     * events and onEvent back in the order given here.
     */
    public ComposableScreenDispatcher(NavController navController, ForgotPasswordState state, Flow events, Function1 onEvent, int changed) {
        this.id = 5;
        this.first = navController;
        this.third = state;
        this.fourth = events;
        this.second = onEvent;
        this.changed = changed;
    }

    /**
     * Fits cases 4 and 8, which read first, fourth, second, third. Both second and third must be
     * functions, and case 8 casts all three function slots to Function0.
     */
    public ComposableScreenDispatcher(Object first, Object fourth, Function second, Function third, int changed, int id) {
        this.id = id;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fits cases 2, 3, 6 and 7, which read first, third, second, fourth. second must be a
     * Function1, the type all four cases cast it to.
     */
    public ComposableScreenDispatcher(Object first, Object third, Function1 second, Object fourth, int changed, int id) {
        this.id = id;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Fits case 0 and the default, which read the fields in declaration order: a value, two
     * Function1 callbacks, then a Function0.
     */
    public ComposableScreenDispatcher(Object first, Function1 second, Function1 third, Function0 fourth, int changed, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Always id 1. Case 1 reads first, second, fourth, third, so the two strings and then the two
     * callbacks reach the dialog call in the order given here.
     */
    public ComposableScreenDispatcher(String first, String second, Function0 fourth, Function0 third, int changed) {
        this.id = 1;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.changed = changed;
    }

    /**
     * obj must be a Composer and obj2 a non-null Integer. A null obj2 throws NullPointerException
     * when it is unboxed.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                return FilterVisitorBottomSheetKt.recomposeFilterVisitorBottomSheet((VisitorRegistrationState) this.first, (Function1) this.second, (Function1) this.third, (Function0) this.fourth, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return CancelDialogKt.recomposeCancelDialog((String) this.first, (String) this.second, (Function0) this.fourth, (Function0) this.third, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ChangePasswordScreenKt.recomposeChangePasswordScreen((NavController) this.first, (ChangePasswordState) this.third, (Function1) this.second, (Flow) this.fourth, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ChangeUsernameScreenKt.recomposeChangeUsernameScreen((NavController) this.first, (ChangeUsernameState) this.third, (Function1) this.second, (Flow) this.fourth, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return DeleteAccountScreenKt.recomposeDeleteAccountScreen((DeleteAccountState) this.first, (SnackbarHostState) this.fourth, (Function1) this.second, (Function1) this.third, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ForgotPasswordScreenKt.recomposeForgotPasswordScreen((NavController) this.first, (ForgotPasswordState) this.third, (Flow) this.fourth, (Function1) this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                // Here the NavController comes from fourth and goes last, unlike cases 2, 3, 5 and
                // 7, where it sits in first.
                return HouseholdLandingListScreenKt.recomposeHouseholdLandingListScreen((HouseholdListState) this.first, (LazyPagingItems) this.third, (Function1) this.second, (NavController) this.fourth, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return HouseHoldShareQRDetailsScreenKt.recomposeHouseHoldShareQRDetailsScreen((NavController) this.first, (HouseholdDetailsState) this.third, (Function1) this.second, (Flow) this.fourth, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return LocationsPagerItemKt.recomposeLocationsPagerItem((RideShareState) this.first, (Function0) this.fourth, (Function0) this.second, (Function0) this.third, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Any id other than 0 to 8, not only 9, runs this branch.
            default:
                return SchedulePagerItemKt.recomposeSchedulePagerItem((RideShareState) this.first, (Function1) this.second, (Function1) this.third, (Function0) this.fourth, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
