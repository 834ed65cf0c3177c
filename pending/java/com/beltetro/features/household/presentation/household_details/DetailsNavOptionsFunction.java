/*
 * Adapts two navigation-option configurators to Function1, with kind choosing both the
 * configurator and the builder type the argument is cast to.
 */
package com.beltetro.features.household.presentation.household_details;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

// Shared lambda class; kind selects which body runs.
public final class DetailsNavOptionsFunction implements Function1 {
   public final int kind;

   public DetailsNavOptionsFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object builder) {
      switch (this.kind) {
         case 0:
            return HouseHoldDetailsScreenKt$HouseHoldDetailsScreen$2$1.configureNavOptions((NavOptionsBuilder)builder);
         // For any kind but 0 the argument must be a PopUpToBuilder; any other type throws
         // ClassCastException at the cast.
         default:
            return HouseHoldDetailsScreenKt$HouseHoldDetailsScreen$2$1.configurePopUpTo((PopUpToBuilder)builder);
      }
   }
}
