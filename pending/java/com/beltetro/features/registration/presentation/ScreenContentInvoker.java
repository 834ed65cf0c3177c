/*
 * Packages a RegistrationState, a Function1 callback and a changed-flags int into a Function2 that
 * takes a Composer and an Integer. It forwards these to one of eight registration screen
 * composables chosen by caseId. Every target receives the same five values in the same order, so a
 * new screen only needs a new case with that signature.
 */
package com.beltetro.features.registration.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared composable content class; caseId selects which screen is recomposed.
public final class ScreenContentInvoker implements Function2 {
    /**
     * Passed unchanged to every target. It holds the third constructor argument, not the int
     * stored in caseId.
     */
    public final int changed;
    public final int caseId;
    public final RegistrationState state;
    public final Function1 function;

    /**
     * The last int is the selector and the one before it becomes changed. Swapping them would
     * render a different screen with wrong flags.
     */
    public ScreenContentInvoker(RegistrationState registrationState, Function1 function1, int i, int fallbackArity) {
        this.caseId = fallbackArity;
        this.state = registrationState;
        this.function = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Values 0 to 6 each name one screen. Every other value, negatives included, renders the
        // user details content.
        switch (this.caseId) {
            case 0:
                // The second argument is unboxed with intValue, so a null or a non-Integer fails
                // here before the screen is reached.
                return RegistrationConfirmPinScreenKt.RegistrationConfirmPinScreen$lambda$3(this.state, this.function, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return RegistrationPinScreenKt.RegistrationPinScreenContent$lambda$3(this.state, this.function, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return RegistrationPropertyDetailsScreenKt.RegistrationPropertyDetailsScreenContent$lambda$10(this.state, this.function, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return RegistrationPropertyDetailsScreenKt.RegistrationPropertyDetailsScreen$lambda$2(this.state, this.function, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return RegistrationResidentTypeScreenKt.RegistrationResidentTypeScreen$lambda$8(this.state, this.function, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return RegistrationResidentTypeScreenKt.RegistrationResidentTypeScreenContent$lambda$27(this.state, this.function, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return RegistrationSuccessDetailsScreenKt.RegistrationSuccessDetailsScreen$lambda$3(this.state, this.function, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return RegistrationUserDetailsScreenKt.RegistrationUserDetailsScreenContent$lambda$19(this.state, this.function, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
