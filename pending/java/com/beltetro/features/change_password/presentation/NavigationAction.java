/*
 * A no-argument callback that runs a logout-to-login handler with the stored callback and
 * NavController. Id 0 picks the change-password handler and every other id picks the
 * change-username one.
 */
package com.beltetro.features.change_password.presentation;

import androidx.navigation.NavController;

import com.beltetro.features.change_username.presentation.ChangeUsernameScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class NavigationAction implements Function0 {
    public final int actionId;
    public final Function1 callback;
    public final NavController navController;

    /**
     * The parameter order (callback, controller, id) differs from the field order, so callers must
     * pass the id last.
     */
    public NavigationAction(Function1 callback, NavController navController, int actionId) {
        this.actionId = actionId;
        this.callback = callback;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                return ChangePasswordScreenKt.logoutToLogin(this.callback, this.navController);
            default:
                return ChangeUsernameScreenKt.logoutToLogin(this.callback, this.navController);
        }
    }
}
