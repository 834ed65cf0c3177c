/*
 * Routes one of four navigation actions through a shared NavController behind the Function0
 * interface, with kind fixed at construction picking the action.
 */
package com.beltetro.features.household.presentation.household_details;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

// Shared lambda class; kind selects which body runs.
public final class DetailsNavFunction implements Function0 {
   /**
    * Captured once and handed unchanged to whichever action runs; the class never checks it for
    * null.
    */
   public final NavController $navController;
   public final int kind;

   public DetailsNavFunction(NavController navController, int kind) {
      this.kind = kind;
      this.$navController = navController;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return HouseHoldDetailsScreenKt$HouseHoldDetailsScreen$7.navigateBack(this.$navController);
         case 1:
            return HouseHoldDetailsScreenKt$HouseHoldDetailsScreen$7.navigateToForm(this.$navController);
         case 2:
            return HouseHoldDetailsScreenKt.onNavigateBack(this.$navController);
         // Kind 3 and any unlisted value, such as 9 or -1, land here and run onNavigateToForm.
         default:
            return HouseHoldDetailsScreenKt.onNavigateToForm(this.$navController);
      }
   }
}
