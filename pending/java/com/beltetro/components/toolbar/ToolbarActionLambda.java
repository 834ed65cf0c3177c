/*
 * Wraps a toolbar click callback as a Function0 whose kind field picks the helper that receives
 * the stored action. 0 goes to the service toolbar back-press handler, 1 to the home drawer click,
 * 2 to the home profile click, and any other value to ServiceToolbarDefaults.invokeClick.
 */
package com.beltetro.components.toolbar;

import kotlin.jvm.functions.Function0;

public final class ToolbarActionLambda implements Function0 {
    public final int kind;
    public final Function0 action;

    public ToolbarActionLambda(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return ServiceToolbarKt$ServiceToolbar$1.invokeOnBackPress(this.action);
            }
            case 1: {
                return HomeToolBarKt.invokeDrawerClick(this.action);
            }
            case 2: {
                return HomeToolBarKt.invokeProfileClick(this.action);
            }
            default: {
                return ServiceToolbarDefaults.invokeClick(this.action);
            }
        }
    }
}
