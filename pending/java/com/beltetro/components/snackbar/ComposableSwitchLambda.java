/*
 * Bundles five composable entry points behind one Function2, so a single class can serve as the
 * (Composer, Int) callback for a snackbar, two bill-payment items, a profile avatar placeholder
 * and a notification card. The constructor fixes the callee through kind and captures one argument
 * in target plus an int in changed. invoke then casts target to the type that callee expects and
 * passes the composer and the unboxed int flags through with it.
 */
package com.beltetro.components.snackbar;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.AnnotatedString;

import com.beltetro.components.profile_picture_avatar.ProfileAvatarKt;
import com.beltetro.features.billspayment.presentation.billspayment_landing.BillsPaymentListItem;
import com.beltetro.features.billspayment.presentation.billspayment_total_amount_details.BillsPaymentTotalAmountDetailsState;
import com.beltetro.features.billspayment.presentation.components.BillPaymentListItemKt;
import com.beltetro.features.billspayment.presentation.components.BillsPaymentTotalAmountDueItemKt;
import com.beltetro.features.merge_account.presentation.components.ImportantNotificationCardKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSwitchLambda implements Function2 {
    public final int kind;
    /**
     * Its runtime type must match kind: SnackbarHostState for 0, BillsPaymentListItem for 1,
     * BillsPaymentTotalAmountDetailsState for 2, Function0 for 3 and AnnotatedString otherwise. A
     * mismatch throws ClassCastException when invoke runs, not when the object is built.
     */
    public final Object target;
    public final int changed;

    /**
     * Parameters come in the order changed, kind, target, which differs from the field order, so
     * callers must pass them in that order.
     */
    public ComposableSwitchLambda(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                return DefaultSnackBarKt.defaultSnackBarEntry((SnackbarHostState) this.target, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 1:
                return BillPaymentListItemKt.BillPaymentListItemContent((BillsPaymentListItem) this.target, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 2:
                return BillsPaymentTotalAmountDueItemKt.renderTotalAmountDueItem((BillsPaymentTotalAmountDetailsState) this.target, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 3:
                return ProfileAvatarKt.restartLargeAvatarPlaceHolder((Function0) this.target, this.changed, (Composer) composer, ((Integer) flags).intValue());
            // Every kind other than 0 to 3 lands here, negative values included.
            default:
                return ImportantNotificationCardKt.invokeAnnotatedImportantNotificationCard((AnnotatedString) this.target, this.changed, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
