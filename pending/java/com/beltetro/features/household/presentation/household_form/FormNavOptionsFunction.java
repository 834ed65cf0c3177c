/*
 * Adapts the form screen's two navigation-option configurators to Function1, where kind picks both
 * the configurator and the builder type the argument is cast to.
 */
package com.beltetro.features.household.presentation.household_form;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

// Shared lambda class; kind selects which body runs.
public final class FormNavOptionsFunction implements Function1 {
   public final int kind;

   public FormNavOptionsFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object builder) {
      switch (this.kind) {
         case 0:
            return HouseHoldFormScreenKt$HouseHoldFormScreen$6$2.configureNavOptions((NavOptionsBuilder)builder);
         // Any kind except 0 needs a PopUpToBuilder argument, or the cast throws.
         default:
            return HouseHoldFormScreenKt$HouseHoldFormScreen$6$2.configurePopUpTo((PopUpToBuilder)builder);
      }
   }
}
