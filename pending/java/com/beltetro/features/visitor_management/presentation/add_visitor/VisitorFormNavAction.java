/*
 * Turns a single captured target into a no-argument click callback, where kind picks the helper
 * and decides how target is cast: kinds 0 to 2 treat it as a NavController, and any other kind
 * treats it as a Function1.
 */
package com.beltetro.features.visitor_management.presentation.add_visitor;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click callbacks of the visitor form and visitor selection screens, chosen by kind.
 */
public final class VisitorFormNavAction implements Function0 {

    public final Object target;
    public final int kind;

    /**
     * Unlike most sibling callbacks, kind comes first here and target second.
     */
    public VisitorFormNavAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return VisitorSelectionScreenKt$VisitorSelectionScreen$5$1$1$2.onAddVisitorClicked((NavController) target);
            case 1: return VisitorFormScreenKt.navigateBackOnDismiss((NavController) target);
            case 2: return VisitorFormScreenKt.navigateBackOnClick((NavController) target);
            default: return VisitorFormScreenKt$AddVisitorFormScreen$5.onAddVisitorClick((Function1) target);
        }
    }
}
