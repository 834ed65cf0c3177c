/*
 * Packs a HomeState, a click callback, the software keyboard controller and a dialog MutableState
 * into one Function0, so a Compose click can take a no-argument action. invoke passes all four
 * captured values, in that order, to one of two static handlers on HomeScreenKt$HomeScreen$12,
 * chosen by classId.
 */
package com.beltetro.features.home.presentation;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function0;

public final class HomeKeyboardAction implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int classId;
    public final HomeState homeState;
    public final Function0 onClick;
    public final SoftwareKeyboardController keyboardController;
    public final MutableState dialogState;

    public HomeKeyboardAction(HomeState homeState, Function0 function0, SoftwareKeyboardController softwareKeyboardController, MutableState mutableState, int i3) {
        this.classId = i3;
        this.homeState = homeState;
        this.onClick = function0;
        this.keyboardController = softwareKeyboardController;
        this.dialogState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        // Only 0 picks handleDrawerClick. Every other classId, negatives included, falls to
        // handleProfileClick, so an unexpected id never throws here.
        switch (this.classId) {
            case 0:
                result = HomeScreenKt$HomeScreen$12.handleDrawerClick(this.homeState, this.onClick, this.keyboardController, this.dialogState);
                break;
            default:
                result = HomeScreenKt$HomeScreen$12.handleProfileClick(this.homeState, this.onClick, this.keyboardController, this.dialogState);
                break;
        }
        return result;
    }
}
