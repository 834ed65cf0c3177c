/*
 * Captures one Function1 and exposes it as a no-argument Function0 by passing it to one of seven
 * screen lambdas picked by caseId. The chosen lambda alone decides what, if anything, to send to
 * that function.
 */
package com.beltetro.features.registration.presentation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared no-argument lambda class; caseId selects the target lambda.
public final class UnitCallbackInvoker implements Function0 {
    public final int caseId;
    public final Function1 function;

    /**
     * The int is stored as caseId. 0 to 5 pick their own case, and every other value runs the user
     * details content lambda.
     */
    public UnitCallbackInvoker(Function1 function1, int fallbackArity) {
        this.caseId = fallbackArity;
        this.function = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return RegistrationScreenKt$RegistrationScreen$4.invoke$lambda$3(this.function);
            case 1:
                // Cases 1 and 2 both target the confirm PIN screen but call different lambdas, so
                // the two numbers are not interchangeable.
                return RegistrationConfirmPinScreenKt.RegistrationConfirmPinScreen$lambda$2(this.function);
            case 2:
                return RegistrationConfirmPinScreenKt.RegistrationConfirmPinScreen$lambda$1(this.function);
            case 3:
                return RegistrationPinScreenKt.RegistrationPinScreenContent$lambda$2(this.function);
            case 4:
                return RegistrationPropertyDetailsScreenKt.RegistrationPropertyDetailsScreen$lambda$1(this.function);
            case 5:
                return RegistrationResidentTypeScreenKt.RegistrationResidentTypeScreenContent$lambda$17(this.function);
            default:
                return RegistrationUserDetailsScreenKt.RegistrationUserDetailsScreenContent$lambda$18(this.function);
        }
    }
}
