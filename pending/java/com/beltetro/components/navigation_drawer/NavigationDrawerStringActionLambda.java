/*
 * Lets one Function1 class serve six handlers that each receive a single value. The constructor
 * stores the navigation callback and a kind. invoke forwards the callback and the converted
 * argument to a static helper chosen by kind, returning its result.
 */
package com.beltetro.components.navigation_drawer;

import com.beltetro.features.change_email_address.presentation.ChangeEmailAddressVerificationScreenKt;
import com.beltetro.features.household.presentation.household_landing.list_screen.HouseholdLandingListScreenKt;
import com.beltetro.features.merge_account.presentation.MergeAccountAccountDetailsScreenKt;
import com.beltetro.features.merge_account.presentation.MergeAccountEmailVerificationScreenKt;

import kotlin.jvm.functions.Function1;

public final class NavigationDrawerStringActionLambda implements Function1 {
    public final Function1 $onNavigate;
    public final int kind;

    public NavigationDrawerStringActionLambda(Function1 function1, int i) {
        this.kind = i;
        this.$onNavigate = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // Any kind above 4 or below 0 lands on the email-verification helper.
                        if (i != 4) {
                            return MergeAccountEmailVerificationScreenKt.MergeAccountEmailVerification$lambda$8$lambda$7(this.$onNavigate, (String) obj);
                        }
                        return MergeAccountAccountDetailsScreenKt.MergeAccountAccountDetails$lambda$30$lambda$28(this.$onNavigate, ((Boolean) obj).booleanValue());
                    }
                    return HouseholdLandingListScreenKt.HouseholdLandingListScreen$lambda$4$lambda$3(this.$onNavigate, (String) obj);
                }
                return HouseholdLandingListScreenKt.HouseholdLandingListScreen$lambda$6$lambda$5(this.$onNavigate, (String) obj);
            }
            return ChangeEmailAddressVerificationScreenKt.ChangeEmailAddressVerificationScreen$lambda$29$lambda$28(this.$onNavigate, (String) obj);
        }
        return HomeDrawerMenuKt.DrawerContent$lambda$3$lambda$2(this.$onNavigate, (String) obj);
    }
}
