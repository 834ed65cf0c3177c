/*
 * Routes a navigation action to one of three graph handlers, chosen by the $kind value fixed at
 * construction. The stored NavController goes along with the action, and the handler's result is
 * returned. Each instance therefore serves only one action type.
 */
package com.beltetro.features.main.presentation;

import androidx.navigation.NavController;

import com.beltetro.features.change_email_address.presentation.ChangeEmailAddressNavigationAction;
import com.beltetro.features.gcash.presentation.GCashNavigationAction;
import com.beltetro.features.merge_account.presentation.MergeAccountNavigationAction;

import kotlin.jvm.functions.Function1;

public final class NavigationActionHandler implements Function1 {
    public final int $kind;
    public final NavController controller;

    public NavigationActionHandler(NavController navController, int i) {
        this.$kind = i;
        this.controller = navController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // 0 selects the change-email handler and 1 the GCash handler. Any other value, such as 2
        // or -1, falls to the merge-account handler, so the argument must match the chosen
        // branch's cast or invoke throws ClassCastException.
        switch (this.$kind) {
            case 0:
                return NavigationRootKt$changeEmailAddressGraph$1.handleNavigationAction(this.controller, (ChangeEmailAddressNavigationAction) obj);
            case 1:
                return NavigationRootKt$gCashGraph$1.handleNavigationAction(this.controller, (GCashNavigationAction) obj);
            default:
                return NavigationRootKt$mergeAccountGraph$1.handleNavigationAction(this.controller, (MergeAccountNavigationAction) obj);
        }
    }
}
