/*
 * Wraps one of two zero-argument announcement-screen actions as a Kotlin function. It captures the
 * event callback and the date picker dialog state, which both actions receive; kind picks the
 * action when invoke runs.
 */
package com.beltetro.features.announcement.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventStateLambda implements Function0 {
    // Selects which event action is invoked.
    public final int kind;
    public final Function1 onEvent;
    public final MutableState showDatePickerDialog;

    public EventStateLambda(Function1 onEvent, MutableState showDatePickerDialog, int kind) {
        this.kind = kind;
        this.onEvent = onEvent;
        this.showDatePickerDialog = showDatePickerDialog;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the nested dispatchEvent; every other value, such as 1, goes to
        // dispatchScreenEvent.
        switch (kind) {
            case 0:
                return AnnouncementDetailScreenKt$AnnouncementDetailScreen$5$1$1.dispatchEvent(onEvent, showDatePickerDialog);
            default:
                return AnnouncementDetailScreenKt.dispatchScreenEvent(onEvent, showDatePickerDialog);
        }
    }
}
