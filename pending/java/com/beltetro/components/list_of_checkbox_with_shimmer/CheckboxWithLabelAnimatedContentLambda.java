/*
 * Adapts a one-argument Kotlin function to the label's animated-content transition. Its argument
 * is cast to AnimatedContentTransitionScope and passed to a static helper, whose result it
 * returns.
 */
package com.beltetro.components.list_of_checkbox_with_shimmer;

import androidx.compose.animation.AnimatedContentTransitionScope;

import kotlin.jvm.functions.Function1;

public final class CheckboxWithLabelAnimatedContentLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not an AnimatedContentTransitionScope throws ClassCastException at
        // this cast.
        return CheckboxWithLabelAndIconListItemKt.access$AnimatedLabelContent$lambda$11$lambda$10$lambda$2((AnimatedContentTransitionScope) obj);
    }
}
