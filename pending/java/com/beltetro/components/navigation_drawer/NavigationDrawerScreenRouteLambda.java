/*
 * Lets one Function0 class stand in for seventeen no-argument click handlers across the drawer,
 * bills payment, change-email, GCash and merge-account screens. The constructor stores the shared
 * navigation callback and a kind code. invoke switches on kind and passes the callback to the
 * matching static helper, returning whatever that helper returns. Adding a handler means picking
 * an unused kind and adding a case; otherwise the new kind lands in the default branch.
 */
package com.beltetro.components.navigation_drawer;

import com.beltetro.features.billspayment.presentation.components.BillsPaymentUploadAttachmentItemKt;
import com.beltetro.features.change_email_address.presentation.ChangeEmailAddressOTPScreenKt;
import com.beltetro.features.change_email_address.presentation.ChangeEmailAddressScreenKt;
import com.beltetro.features.change_email_address.presentation.ChangeEmailAddressVerificationScreenKt;
import com.beltetro.features.gcash.presentation.GcashScreenKt;
import com.beltetro.features.merge_account.presentation.MergeAccountAccountDetailsScreenKt;
import com.beltetro.features.merge_account.presentation.MergeAccountEmailVerificationScreenKt;
import com.beltetro.features.merge_account.presentation.MergeAccountOTPScreenKt;
import com.beltetro.features.merge_account.presentation.MergeAccountScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationDrawerScreenRouteLambda implements Function0 {
    /**
     * The same Function1 navigation callback goes to whichever helper kind selects; this class
     * never calls it directly.
     */
    public final Function1 $onNavigate;
    public final int kind;

    /**
     * kind alone decides the handler. Numbers 0 to 15 map to fixed helpers, and any other value
     * maps to the merge-account success dialog.
     */
    public NavigationDrawerScreenRouteLambda(Function1 function1, int i) {
        this.kind = i;
        this.$onNavigate = function1;
    }

    @Override
    public final Object invoke() {
        // Cases 2 to 4 and 12 to 14 form parallel groups of three OTP-screen helpers, the first
        // for changing the email address and the second for merging accounts.
        switch (this.kind) {
            case 0:
                return HomeDrawerMenuKt.DrawerContent$lambda$5$lambda$4(this.$onNavigate);
            case 1:
                return BillsPaymentUploadAttachmentItemKt.BillsPaymentUploadAttachmentItem$lambda$7$lambda$6(this.$onNavigate);
            case 2:
                return ChangeEmailAddressOTPScreenKt.ChangeEmailAddressOTPScreen$lambda$15$lambda$10$lambda$9(this.$onNavigate);
            case 3:
                return ChangeEmailAddressOTPScreenKt.ChangeEmailAddressOTPScreen$lambda$18$lambda$12$lambda$11(this.$onNavigate);
            case 4:
                return ChangeEmailAddressOTPScreenKt.ChangeEmailAddressOTPScreen$lambda$18$lambda$14$lambda$13(this.$onNavigate);
            case 5:
                return ChangeEmailAddressScreenKt.ChangeEmailAddressDialog$lambda$12$lambda$11(this.$onNavigate);
            case 6:
                return ChangeEmailAddressScreenKt.ChangeEmailAddressScreen$lambda$4$lambda$3(this.$onNavigate);
            case 7:
                return ChangeEmailAddressVerificationScreenKt.ChangeEmailAddressVerificationScreen$lambda$34$lambda$33(this.$onNavigate);
            case 8:
                return GcashScreenKt.GCashScreen$lambda$6$lambda$5(this.$onNavigate);
            case 9:
                return GcashScreenKt.GCashScreen$lambda$9$lambda$8(this.$onNavigate);
            case 10:
                return MergeAccountAccountDetailsScreenKt.MergeAccountAccountDetails$lambda$37$lambda$35(this.$onNavigate);
            case 11:
                return MergeAccountEmailVerificationScreenKt.MergeAccountEmailVerification$lambda$13$lambda$12(this.$onNavigate);
            case 12:
                return MergeAccountOTPScreenKt.MergeAccountOTP$lambda$15$lambda$10$lambda$9(this.$onNavigate);
            case 13:
                return MergeAccountOTPScreenKt.MergeAccountOTP$lambda$18$lambda$12$lambda$11(this.$onNavigate);
            case 14:
                return MergeAccountOTPScreenKt.MergeAccountOTP$lambda$18$lambda$14$lambda$13(this.$onNavigate);
            case 15:
                return MergeAccountScreenKt.MergeAccountCancelInfoDialog$lambda$19$lambda$18(this.$onNavigate);
            // The default catches 16 and every unmatched value, such as -1 or 99, so those kinds
            // all run the success-dialog handler.
            default:
                return MergeAccountScreenKt.SuccessDialog$lambda$12$lambda$11(this.$onNavigate);
        }
    }
}
