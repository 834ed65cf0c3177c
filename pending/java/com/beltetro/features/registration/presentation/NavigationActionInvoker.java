/*
 * Dispatches a Function1 call, with no captured state, to one of five static lambdas picked by
 * $arity. The targets are two navigation option builders for the registration graph, a shimmer
 * item builder for a lazy list, and two preview callbacks. The argument is cast to whatever type
 * the chosen target expects.
 */
package com.beltetro.features.registration.presentation;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

// Shared single-argument lambda class; $arity selects the target lambda.
public final class NavigationActionInvoker implements Function1 {
    /**
     * Used only as a case selector. 0 to 3 map to their own targets, and every other value goes to
     * the preview navigation-action lambda.
     */
    public final int $arity;

    public NavigationActionInvoker(int arity) {
        this.$arity = arity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.$arity) {
            case 0:
                return RegistrationGraphKt$registrationGraph$1.invoke$lambda$0((PopUpToBuilder) p0);
            case 1:
                return RegistrationGraphKt$registrationGraph$1.invoke$lambda$2((NavOptionsBuilder) p0);
            case 2:
                return RegistrationResidentTypeScreenKt.buildShimmerItems$lambda$2((LazyListScope) p0);
            case 3:
                return RegistrationScreenKt.RegistrationScreenPreview$lambda$4$lambda$1((RegistrationAction) p0);
            default:
                return RegistrationScreenKt.RegistrationScreenPreview$lambda$5$lambda$4((RegistrationNavigationAction) p0);
        }
    }
}
