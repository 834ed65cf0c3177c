/*
 * Binds a RegistrationState and two Function1 callbacks into a no-argument Function0. When called,
 * it forwards all three values to one of two registration screen lambdas.
 */
package com.beltetro.features.registration.presentation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared no-argument lambda class; caseId selects the target lambda.
public final class RegistrationStateActionInvoker implements Function0 {
    public final Function1 function;
    public final int caseId;
    public final RegistrationState state;
    public final Function1 secondFunction;

    /**
     * The int comes last and is stored as caseId: 0 selects the first lambda and any other value
     * selects the second. Both targets receive state, function and secondFunction in that order.
     */
    public RegistrationStateActionInvoker(RegistrationState registrationState, Function1 function1, Function1 function12, int fallbackArity) {
        this.caseId = fallbackArity;
        this.state = registrationState;
        this.function = function1;
        this.secondFunction = function12;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return RegistrationScreenKt.RegistrationScreen$lambda$14$lambda$11(this.state, this.function, this.secondFunction);
            default:
                return RegistrationScreenKt.RegistrationScreen$lambda$15$lambda$12(this.state, this.function, this.secondFunction);
        }
    }
}
