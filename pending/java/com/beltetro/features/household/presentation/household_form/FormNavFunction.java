/*
 * Adapts three form-screen navigation actions to Function0, sharing one NavController given at
 * construction and picking the action by kind.
 */
package com.beltetro.features.household.presentation.household_form;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

// Shared lambda class; kind selects which body runs.
public final class FormNavFunction implements Function0 {
   /**
    * Handed unchanged to whichever action runs.
    */
   public final NavController $navController;
   public final int kind;

   public FormNavFunction(NavController navController, int kind) {
      this.kind = kind;
      this.$navController = navController;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return HouseHoldFormScreenKt$HouseHoldFormScreen$6$2.navigateBack(this.$navController);
         case 1:
            return HouseHoldFormScreenKt.onNavigateBack(this.$navController);
         // Kind 2 and any other unlisted value, such as 5 or -1, run onCancel.
         default:
            return HouseHoldFormScreenKt.onCancel(this.$navController);
      }
   }
}
