/*
 * Defers one of two back-navigation handlers of the merge-account screen. The state and two
 * callbacks are captured at construction, and invoke passes them to onTopBarBack when $kind is 0,
 * or to onBackButtonClick for any other value.
 */
package com.beltetro.features.merge_account.presentation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MergeAccountScreenThunk implements Function0 {
    public final int $kind;
    public final MergeAccountState state;
    public final Function1 onAction;
    public final Function1 onFinish;

    public MergeAccountScreenThunk(MergeAccountState mergeAccountState, Function1 function1, Function1 function12, int i) {
        this.$kind = i;
        this.state = mergeAccountState;
        this.onAction = function1;
        this.onFinish = function12;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                return MergeAccountScreenKt.onTopBarBack(this.state, this.onAction, this.onFinish);
            default:
                return MergeAccountScreenKt.onBackButtonClick(this.state, this.onAction, this.onFinish);
        }
    }
}
