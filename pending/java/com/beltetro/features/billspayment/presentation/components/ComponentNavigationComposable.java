/*
 * Bundles a NavController and screenId with a selector so a single Function2 type can serve as the
 * composable body for four different screens. Compose calls invoke with a Composer and an int. The
 * index set at construction picks which screen function receives both, together with the stored
 * NavController and screenId.
 */
package com.beltetro.features.billspayment.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import com.beltetro.features.home.presentation.resident_care.ResidentCareContactScreenKt;
import com.beltetro.features.home.presentation.resident_care.ResidentCareScreenKt;
import com.beltetro.features.update_profile.presentation.UpdateProfileScreenKt;

import kotlin.jvm.functions.Function2;

// Shared composable lambda holder; index selects which screen is recomposed.
public final class ComponentNavigationComposable implements Function2 {
    public final NavController navController;
    /**
     * This class never reads this value itself; it passes it unchanged to whichever screen
     * function the index selects.
     */
    public final int screenId;
    public final int index;

    public ComponentNavigationComposable(NavController navController, int screenId, int index) {
        this.index = index;
        this.navController = navController;
        this.screenId = screenId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int index = this.index;
        Composer composer = (Composer) p1;
        // The second argument arrives as a boxed Integer. It is forwarded without being inspected,
        // and a null would fail on unboxing before any screen runs.
        int intValue = (Integer) p2;
        switch (index) {
            case 0:
                return BillsPaymentGCashItemKt.renderGCashItem(this.navController, this.screenId, composer, intValue);
            case 1:
                return ResidentCareContactScreenKt.showResidentCareContactScreen(this.navController, this.screenId, composer, intValue);
            case 2:
                return ResidentCareScreenKt.recomposeResidentCareScreen(this.navController, this.screenId, composer, intValue);
            default:
                // Any index outside 0 to 2, including negative ones, lands here.
                return UpdateProfileScreenKt.reapplyUpdateProfileScreen(this.navController, this.screenId, composer, intValue);
        }
    }
}
