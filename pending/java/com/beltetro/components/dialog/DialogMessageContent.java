/*
 * Forwards stored arguments to the drop-off, error or promotions dialog with the Composer and int
 * from invoke. modifier, the two click callbacks and the two ints reach all three targets. primary
 * and secondary change type by branch: Function0 and String for 0, two Strings for 1, and
 * Function1 and List for any other value.
 */
package com.beltetro.components.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogMessageContent implements Function2 {
    public final int classId;
    public final int changed;
    public final int changed1;
    public final Function0 onFirstClick;
    public final Function0 onSecondClick;
    public final Object primary;
    public final Object secondary;
    public final Modifier modifier;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // Here the two click callbacks come before primary, whereas the error dialog takes
                // primary and secondary first.
                return DropOffDialogKt.recomposeDropOffDialog(this.modifier, this.onFirstClick, this.onSecondClick, (Function0) this.primary, (String) this.secondary, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                // Both Strings are passed ahead of the callbacks, matching the parameter order of
                // the String constructor.
                return ErrorDialogKt.recomposeErrorDialog(this.modifier, (String) this.primary, (String) this.secondary, this.onFirstClick, this.onSecondClick, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return PromotionsDialogKt.recomposePromotionsDialog(this.modifier, this.onFirstClick, this.onSecondClick, (Function1) this.primary, (List) this.secondary, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Fixes classId at 1 and stores the two Strings in primary and secondary.
     */
    public DialogMessageContent(Modifier modifier, String str, String str2, Function0 function0, Function0 function02, int i, int i2) {
        this.classId = 1;
        this.modifier = modifier;
        this.primary = str;
        this.secondary = str2;
        this.onFirstClick = function0;
        this.onSecondClick = function02;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Takes classId from the caller, and primary is typed Function so it can hold the drop-off
     * Function0 or the promotions Function1. With classId 1, invoke would cast primary to String,
     * so this constructor goes with 0 or with values above 1.
     */
    public DialogMessageContent(Modifier modifier, Function0 function0, Function0 function02, Function function, Object obj, int i, int i2, int i3) {
        this.classId = i3;
        this.modifier = modifier;
        this.onFirstClick = function0;
        this.onSecondClick = function02;
        this.primary = function;
        this.secondary = obj;
        this.changed = i;
        this.changed1 = i2;
    }
}
