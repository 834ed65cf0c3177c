/*
 * Supplies a navigation-options block that casts its argument to NavOptionsBuilder, passes it to
 * navigateToMainRoute and returns that call's result.
 */
package com.beltetro.features.visitor_management.presentation.add_visitor;

import androidx.navigation.NavOptionsBuilder;

import kotlin.jvm.functions.Function1;

public final class VisitorFormNavOptions implements Function1 {

    public VisitorFormNavOptions() {
    }

    @Override
    public final Object invoke(Object builder) {
        return VisitorFormScreenKt$AddVisitorFormScreen$1$1.navigateToMainRoute((NavOptionsBuilder) builder);
    }
}
