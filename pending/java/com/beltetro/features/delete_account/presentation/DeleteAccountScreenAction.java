/*
 * Puts several no-argument screen actions into one Function0 class: the kind fixed at construction
 * picks which static dispatcher gets the stored callback when invoke runs.
 */
package com.beltetro.features.delete_account.presentation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeleteAccountScreenAction implements Function0 {
    public final int kind;
    public final Function1 callback;

    public DeleteAccountScreenAction(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 go to the three dispatchers of the inner handler, and any other value,
        // such as 3 or -1, falls through to dispatchScreenAction.
        switch (kind) {
            case 0:
                return DeleteAccountScreenKt$DeleteAccountScreen$2$1.dispatchFirstAction(callback);
            case 1:
                return DeleteAccountScreenKt$DeleteAccountScreen$2$1.dispatchSecondAction(callback);
            case 2:
                return DeleteAccountScreenKt$DeleteAccountScreen$2$1.dispatchThirdAction(callback);
            default:
                return DeleteAccountScreenKt.dispatchScreenAction(callback);
        }
    }
}
