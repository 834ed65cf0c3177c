/*
 * Wraps a Function1 as a no-argument Function0 whose invoke calls one of two
 * NotificationListScreenKt back-navigation helpers, picked by the index given to the constructor.
 */
package com.beltetro.features.notification_list.presentation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NotificationListScreenThunk implements Function0 {
    public final int index;
    public final Function1 function;

    public NotificationListScreenThunk(Function1 function1, int i) {
        this.index = i;
        this.function = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 0 selects navigateBackFromHandler, and every other value selects navigateBack.
        switch (this.index) {
            case 0:
                return NotificationListScreenKt.navigateBackFromHandler(this.function);
            default:
                return NotificationListScreenKt.navigateBack(this.function);
        }
    }
}
