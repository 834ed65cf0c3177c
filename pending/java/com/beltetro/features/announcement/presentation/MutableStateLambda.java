/*
 * Wraps one of two announcement-screen state updates as a no-argument Kotlin function over one
 * captured MutableState, with kind choosing the update when invoke runs.
 */
package com.beltetro.features.announcement.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class MutableStateLambda implements Function0 {
    // Selects which state action is invoked.
    public final int kind;
    public final MutableState state;

    public MutableStateLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 uses the nested updateState; any other value calls updateScreenState.
        switch (kind) {
            case 0:
                return AnnouncementDetailScreenKt$AnnouncementDetailScreen$3.updateState(state);
            default:
                return AnnouncementDetailScreenKt.updateScreenState(state);
        }
    }
}
