/*
 * Zero-argument callback that routes to one of sixteen handlers spread across the dialog files,
 * chosen by classId, and passes each the single stored value. Cases 0 through 14 cast value to
 * Function0 and hand it to a click or dismiss handler; every other classId treats value as a List
 * and calls itemCount.
 */
package com.beltetro.components.dialog;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DialogCallbackAction implements Function0 {
    public final int classId;
    /**
     * Holds a Function0 for classId 0 through 14 and a List for any other value. Nothing checks
     * that the type matches.
     */
    public final Object value;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each number maps to one fixed handler; for example, classId 2 calls the confirmation
        // dialog's onSecondaryClick with the stored Function0. Renumbering these cases would
        // change what existing callers' ints invoke.
        switch (this.classId) {
            case 0:
                return BookingSuccessDialogKt$BookingSuccessDialog$1.onPrimaryClick((Function0) this.value);
            case 1:
                return ConfirmationDialogKt$ConfirmationDialog$1.onPrimaryClick((Function0) this.value);
            case 2:
                return ConfirmationDialogKt$ConfirmationDialog$1.onSecondaryClick((Function0) this.value);
            case 3:
                return DropOffDialogKt$DropOffDialog$1.onPrimaryClick((Function0) this.value);
            case 4:
                return DropOffDialogKt$DropOffDialog$1.onSecondaryClick((Function0) this.value);
            case 5:
                return ErrorDialogKt$ErrorDialog$1.onPrimaryClick((Function0) this.value);
            case 6:
                return ForceUpdateDialogKt$ForceUpdateDialog$1.onPrimaryClick((Function0) this.value);
            case 7:
                return InfoDialogKt$InfoDialog$1.onPrimaryClick((Function0) this.value);
            case 8:
                return InfoDialogKt$InfoDialog$1.onSecondaryClick((Function0) this.value);
            case 9:
                return PromotionsDialogKt$PromotionsDialog$2.onSecondaryClick((Function0) this.value);
            case 10:
                return SuccessDialogKt$SuccessDialog$1.onPrimaryClick((Function0) this.value);
            case 11:
                return DefaultDialogKt.onDismiss((Function0) this.value);
            case 12:
                return DialogWithOneButtonKt.onButtonClick((Function0) this.value);
            case 13:
                return DialogWithTwoButtonKt.onButtonClick((Function0) this.value);
            case 14:
                return PromotionsDialogKt.onDismiss((Function0) this.value);
            default:
                // Any classId outside 0 to 14, including a negative one, lands here, so value must
                // then be a List.
                return PromotionsDialogKt.itemCount((List) this.value);
        }
    }

    /**
     * Both the branch and the value come from the caller and are stored as given.
     */
    public DialogCallbackAction(int i, Object obj) {
        this.classId = i;
        this.value = obj;
    }
}
