/*
 * Carries the arguments for either the confirmation dialog or the home drawer menu and forwards
 * them with the Composer and int from invoke. The constructor that is used fixes classId at 0 or
 * 1. The slots primary, secondary, tertiary, label and action are reused with different types and
 * positions for each target, so each constructor must fill them in the way its branch in invoke
 * reads them.
 */
package com.beltetro.components.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.beltetro.components.navigation_drawer.HomeDrawerMenuKt;
import com.beltetro.shared.models.PropertyUnit;
import com.beltetro.shared.models.User;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfirmationOrDrawerContent implements Function2 {
    public final int classId;
    /**
     * Passed second to the confirmation dialog but seventh to the drawer menu.
     */
    public final String label;
    public final Modifier modifier;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Function0 onFirstClick;
    public final Function0 onSecondClick;
    /**
     * Declared as kotlin.Function, the common supertype, so it can hold the Function0 the dialog
     * needs or the Function1 the drawer needs; invoke casts it to the right one.
     */
    public final Function action;
    public final int changed;
    public final int changed1;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // All three generic slots are Strings here, filled from the first constructor's
                // str2, str3 and str4.
                return ConfirmationDialogKt.recomposeConfirmationDialog(this.modifier, this.label, (String) this.primary, (String) this.secondary, (String) this.tertiary, this.onFirstClick, this.onSecondClick, (Function0) this.action, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Here primary is a User, secondary a PropertyUnit and tertiary a Function1;
                // action is cast to Function1 rather than Function0.
                return HomeDrawerMenuKt.recomposeHomeDrawerMenu(this.modifier, (User) this.primary, (PropertyUnit) this.secondary, (Function1) this.tertiary, this.onFirstClick, this.onSecondClick, this.label, (Function1) this.action, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Sets classId to 0. The four strings go to label and then to primary, secondary and tertiary,
     * in that order.
     */
    public ConfirmationOrDrawerContent(Modifier modifier, String str, String str2, String str3, String str4, Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        this.classId = 0;
        this.modifier = modifier;
        this.label = str;
        this.primary = str2;
        this.secondary = str3;
        this.tertiary = str4;
        this.onFirstClick = function0;
        this.onSecondClick = function02;
        this.action = function03;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Sets classId to 1. The drawer's String goes to label, and its second Function1 goes to
     * action.
     */
    public ConfirmationOrDrawerContent(Modifier modifier, User user, PropertyUnit propertyUnit, Function1 function1, Function0 function0, Function0 function02, String str, Function1 function12, int i, int i2) {
        this.classId = 1;
        this.modifier = modifier;
        this.primary = user;
        this.secondary = propertyUnit;
        this.tertiary = function1;
        this.onFirstClick = function0;
        this.onSecondClick = function02;
        this.label = str;
        this.action = function12;
        this.changed = i;
        this.changed1 = i2;
    }
}
