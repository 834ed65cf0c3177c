/*
 * Packs the arguments of a toolbar composable into a Function2 so it can be invoked later with a
 * Composer and a changed-flags integer. The kind field picks the target: 0 calls
 * HomeToolBarKt.HomeToolbarUpdate and any other value calls
 * RideShareBookAShuttleScreenKt.BookAShuttleToolbarUpdate. Both receive the same stored modifier,
 * actions and flags, followed by the two call arguments.
 */
package com.beltetro.components.toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.beltetro.features.rideshare.presentation.book_a_shuttle.RideShareBookAShuttleScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolBarContentLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Function0 leadingAction;
    public final Function0 trailingAction;
    public final int changedFlags;
    public final int defaultFlags;

    public ToolBarContentLambda(Modifier modifier, Function0 leadingAction, Function0 trailingAction, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.leadingAction = leadingAction;
        this.trailingAction = trailingAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only 0 is matched explicitly, so kind 1, 7 or -1 all fall into the default branch and
        // reach the shuttle toolbar function.
        switch (kind) {
            case 0: {
                Composer composer = (Composer)composerArg;
                // Unboxing throws ClassCastException when the second argument is not an Integer
                // and NullPointerException when it is null.
                int intValue = ((Integer)changedArg).intValue();
                return HomeToolBarKt.HomeToolbarUpdate(modifier, leadingAction, trailingAction, changedFlags, defaultFlags, composer, intValue);
            }
            default: {
                Composer composer = (Composer)composerArg;
                int intValue = ((Integer)changedArg).intValue();
                return RideShareBookAShuttleScreenKt.BookAShuttleToolbarUpdate(modifier, leadingAction, trailingAction, changedFlags, defaultFlags, composer, intValue);
            }
        }
    }
}
