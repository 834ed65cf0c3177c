/*
 * Captures the arguments of one of eight screen or dialog composables so the call can run later as
 * a Function2 of composer and changed flags. Six constructors fix kind 0, 1, 2, 3, 5 or 7
 * themselves. The seventh takes kind from the caller and is how kinds 4 and 6, household landing
 * and profile, are built. Constructors and invoke share the slot layout, so the two must change
 * together.
 */
package com.beltetro.components.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import androidx.paging.compose.LazyPagingItems;

import com.beltetro.components.dialog.dynamic_dialog.DynamicDialogKt;
import com.beltetro.features.electronic_history.presentation.ElectronicHistoryScreenEvent;
import com.beltetro.features.electronic_history.presentation.ElectronicHistoryScreenKt;
import com.beltetro.features.electronic_history.presentation.ElectronicHistoryScreenState;
import com.beltetro.features.forgot_password.presentation.ForgotPasswordConfirmationScreenKt;
import com.beltetro.features.forgot_password.presentation.ForgotPasswordState;
import com.beltetro.features.household.presentation.household_details.HouseholdDetailsState;
import com.beltetro.features.household.presentation.household_landing.HouseholdLandingScreenKt;
import com.beltetro.features.household.presentation.household_landing.list_screen.HouseholdListState;
import com.beltetro.features.household.presentation.household_reactivation.HouseholdReactivationScreenKt;
import com.beltetro.features.household.presentation.household_reactivation.HouseholdReactivationState;
import com.beltetro.features.profile.presentation.ProfileScreenKt;
import com.beltetro.features.profile.presentation.ProfileScreenState;
import com.beltetro.features.visitor_management.domain.model.Visitor;
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState;
import com.beltetro.features.visitor_management.presentation.visitor_details.VisitorDetailsScreenKt;
import com.beltetro.shared.helpers.BiometricPromptManager;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

// Composable content lambda recomposing a screen or dialog with the captured arguments, selected by kind.
public final class BottomSheetScreenComposable implements Function2 {
    /**
     * Holds the NavController for kinds 2 to 6, the Visitor for kinds 0 and 7, and the icon slot
     * for kind 1.
     */
    public final Object first;
    /**
     * Holds state for most kinds, title for kind 1 and the events Flow for kind 5.
     */
    public final Object second;
    /**
     * Typed as kotlin Function so one field can carry either a Function1 handler or, for kind 1,
     * the Function2 text slot. Invoke casts it to the arity its case expects.
     */
    public final Function callback;
    /**
     * Holds onCloseRequest or onDismissRequest for kinds 0 and 1, transactions for 2, traceInfo
     * for 3, dependency for 4 and 6, the reactivation state for 5, and the events Flow for 7.
     */
    public final Object fourth;
    /**
     * Captured flags forwarded as the helper's changed argument. Invoke's own changed parameter
     * shadows it and carries the composer-supplied flags.
     */
    public final int changed;
    public final int kind;
    /**
     * Holds onShowSnackbar for kind 0, buttons for 1, events for 2, 4 and 6, errors for 3, the
     * details state for 5, and the NavController for 7.
     */
    public final Object third;

    public BottomSheetScreenComposable(Visitor visitor, VisitorRegistrationState uiState, Function1 onVisitorUpdated,
                                Function0 onCloseRequest, Function1 onShowSnackbar, int changed) {
        this.kind = 0;
        this.first = visitor;
        this.second = uiState;
        this.callback = onVisitorUpdated;
        this.fourth = onCloseRequest;
        this.third = onShowSnackbar;
        this.changed = changed;
    }

    public BottomSheetScreenComposable(Function0 onDismissRequest, Function2 icon, Function2 title,
                                                        Function2 text, Function2 buttons, int changed) {
        this.kind = 1;
        this.fourth = onDismissRequest;
        this.first = icon;
        this.second = title;
        this.callback = text;
        this.third = buttons;
        this.changed = changed;
    }

    public BottomSheetScreenComposable(NavController navController, ElectronicHistoryScreenState state,
                                        ElectronicHistoryScreenEvent events,
                                        LazyPagingItems transactions,
                                        Function1 onEvent,
                                        int changed) {
        this.kind = 2;
        this.first = navController;
        this.second = state;
        this.third = events;
        this.fourth = transactions;
        this.callback = onEvent;
        this.changed = changed;
    }

    public BottomSheetScreenComposable(NavController navController, ForgotPasswordState state,
                                                        Function1 onCloseConfirmationScreen,
                                                        Flow errors, String traceInfo, int changed) {
        this.kind = 3;
        this.first = navController;
        this.second = state;
        this.callback = onCloseConfirmationScreen;
        this.third = errors;
        this.fourth = traceInfo;
        this.changed = changed;
    }

    /**
     * This is the only constructor that takes kind as a parameter. For kind 4 invoke reads state
     * as HouseholdListState and dependency as a Flow. For kind 6 it reads state as
     * ProfileScreenState and dependency as a BiometricPromptManager. Because state and dependency
     * are Object, a mismatched kind or type is not caught here; it throws ClassCastException when
     * invoke casts.
     */
    public BottomSheetScreenComposable(NavController navController, Object state,
                                                        Flow events, Function1 onEvent,
                                                        Object dependency, int changed, int kind) {
        this.kind = kind;
        this.first = navController;
        this.second = state;
        this.third = events;
        this.callback = onEvent;
        this.fourth = dependency;
        this.changed = changed;
    }

    /**
     * Kind 5 puts the events Flow in second and the details state in third, the reverse of the
     * generic constructor. Invoke case 5 reads them in that reversed order.
     */
    public BottomSheetScreenComposable(NavController navController, Function1 onEvent, Flow events,
                                                        HouseholdDetailsState state,
                                                        HouseholdReactivationState reactivationState,
                                                        int changed) {
        this.kind = 5;
        this.first = navController;
        this.callback = onEvent;
        this.second = events;
        this.third = state;
        this.fourth = reactivationState;
        this.changed = changed;
    }

    /**
     * Kind 7 places the Visitor in first and the NavController in third. Its invoke case therefore
     * passes first, then third, then second.
     */
    public BottomSheetScreenComposable(Visitor visitor, NavController navController,
                                                        VisitorRegistrationState state, Flow events,
                                                        Function1 onEvent, int changed) {
        this.kind = 7;
        this.first = visitor;
        this.third = navController;
        this.second = state;
        this.fourth = events;
        this.callback = onEvent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                int localChanged = (Integer) changed;
                return EditVisitorBottomSheetKt.recomposeEditVisitorBottomSheet((Visitor) this.first,
                        (VisitorRegistrationState) this.second, (Function1) this.callback,
                        (Function0) this.fourth, (Function1) this.third, this.changed,
                        composer2, localChanged);
            }
            case 1: {
                Composer composer2 = (Composer) composer;
                int localChanged = (Integer) changed;
                return DynamicDialogKt.invokeDynamicDialog((Function0) this.fourth, (Function2) this.first, (Function2) this.second, (Function2) this.callback, (Function2) this.third, this.changed, composer2, localChanged);
            }
            case 2: {
                Composer composer2 = (Composer) composer;
                int localChanged = (Integer) changed;
                return ElectronicHistoryScreenKt.showElectronicHistoryScreen((NavController) this.first, (ElectronicHistoryScreenState) this.second, (ElectronicHistoryScreenEvent) this.third, (LazyPagingItems) this.fourth, (Function1) this.callback, this.changed, composer2, localChanged);
            }
            // Kinds 3 and 6 and the default branch cast inline instead of through locals. Their
            // argument order still follows their constructors.
            case 3:
                return ForgotPasswordConfirmationScreenKt.recomposeForgotPasswordConfirmationScreen((NavController) this.first, (ForgotPasswordState) this.second, (Function1) this.callback, (Flow) this.third, (String) this.fourth, this.changed, (Composer) composer, (Integer) changed);
            case 4: {
                Composer composer2 = (Composer) composer;
                int localChanged = (Integer) changed;
                // Fourth is cast to Flow here, so a kind 4 instance must have been built with a
                // Flow as its dependency.
                return HouseholdLandingScreenKt.recomposeScreen((NavController) this.first, (HouseholdListState) this.second, (Flow) this.third, (Function1) this.callback, (Flow) this.fourth, this.changed, composer2, localChanged);
            }
            case 5: {
                Composer composer2 = (Composer) composer;
                int localChanged = (Integer) changed;
                return HouseholdReactivationScreenKt.invokeHouseholdReactivationScreen((NavController) this.first, (Function1) this.callback, (Flow) this.second, (HouseholdDetailsState) this.third, (HouseholdReactivationState) this.fourth, this.changed, composer2, localChanged);
            }
            case 6:
                // Kind 6 needs a BiometricPromptManager as the generic constructor's dependency
                // argument.
                return ProfileScreenKt.invokeProfileScreen((NavController) this.first, (ProfileScreenState) this.second, (Flow) this.third, (Function1) this.callback, (BiometricPromptManager) this.fourth, this.changed, (Composer) composer, (Integer) changed);
            // The default branch serves kind 7 and any unlisted value. Kind 8, for example, would
            // also attempt the Visitor cast on first.
            default:
                return VisitorDetailsScreenKt.recomposeVisitorDetailsScreen((Visitor) this.first, (NavController) this.third, (VisitorRegistrationState) this.second, (Flow) this.fourth, (Function1) this.callback, this.changed, (Composer) composer, (Integer) changed);
        }
    }
}
