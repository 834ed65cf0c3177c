/*
 * Turns one Function1 into a no-argument function that hands it to the allow, deny or dismiss
 * helper of RespondToWalkInVisitorBottomSheetKt, chosen by id.
 */
package com.beltetro.components.bottomsheet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WalkInResponseDispatcher implements Function0 {
    public final int id;
    public final Function1 myFunction;

    public WalkInResponseDispatcher(Function1 function, int id) {
        this.id = id;
        this.myFunction = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 and 1 are matched explicitly; 2 and any other value take the dismiss branch.
        switch (this.id) {
            case 0:
                return RespondToWalkInVisitorBottomSheetKt.respondAllow(this.myFunction);
            case 1:
                return RespondToWalkInVisitorBottomSheetKt.respondDeny(this.myFunction);
            default:
                return RespondToWalkInVisitorBottomSheetKt.respondDismiss(this.myFunction);
        }
    }
}
