/*
 * Turns a keyboard action callback into a call to one of seven static helpers in
 * RegistrationUserDetailsScreenKt, picked by a fixed branch number. The constructor captures a
 * coroutine scope, a scroll state, a snapshot state map and a focus manager. Each invoke casts its
 * argument to KeyboardActionScope and forwards it with those four objects, then returns whatever
 * the chosen helper returns. One class can therefore serve several fields, with instances
 * differing only in their branch.
 */
package com.beltetro.features.registration.presentation;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ContextScope;

public final class RegistrationKeyboardActionHandler implements Function1 {
    /**
     * Chooses the helper in invoke; it is fixed at construction, so an instance always calls the
     * same helper.
     */
    public final int branch;

    public RegistrationKeyboardActionHandler(ContextScope scope, ScrollState state, SnapshotStateMap map, FocusManager manager, int branch) {
        this.branch=branch;

        this.scope=scope;
        scrollState=state;
        stateMap=map;
        focusManager=manager;
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException if the caller passes anything other than a
        // KeyboardActionScope.
        KeyboardActionScope actionScope=(KeyboardActionScope) obj;

        switch(branch) {
            case 0: {
                return RegistrationUserDetailsScreenKt.scrollToConfirmPasswordField(scope, scrollState, stateMap, focusManager, actionScope);
            }
            case 1: {
                return RegistrationUserDetailsScreenKt.scrollToMiddleNameField(scope, scrollState, stateMap, focusManager, actionScope);
            }
            case 2: {
                return RegistrationUserDetailsScreenKt.scrollToEmailAddressField(scope, scrollState, stateMap, focusManager, actionScope);
            }
            case 3: {
                return RegistrationUserDetailsScreenKt.scrollToLastNameField(scope, scrollState, stateMap, focusManager, actionScope);
            }
            case 4: {
                return RegistrationUserDetailsScreenKt.scrollToUsernameField(scope, scrollState, stateMap, focusManager, actionScope);
            }
            case 5: {
                return RegistrationUserDetailsScreenKt.scrollToMobileNumberField(scope, scrollState, stateMap, focusManager, actionScope);
            }
            // Catches every branch outside 0 to 5, including negatives, so branch 6 or -1 both
            // reach scrollToPasswordField.
            default: {
                return RegistrationUserDetailsScreenKt.scrollToPasswordField(scope, scrollState, stateMap, focusManager, actionScope);
            }
        }
    }
    /**
     * These four are passed unchanged, in this order, to whichever helper runs.
     */
    public final ContextScope scope;
    public final ScrollState scrollState;
    public final SnapshotStateMap stateMap;
    public final FocusManager focusManager;
}
