/*
 * Adapts two no-argument item actions to Function0, choosing between them by the kind fixed at
 * construction.
 */
package com.beltetro.features.household.presentation.components;

import kotlin.jvm.functions.Function0;

// Shared lambda class; kind selects which body runs.
public final class DetailsItemFunction implements Function0 {
   public final int kind;

   public DetailsItemFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      // Only kind 0 gets defaultAction; every other value, negatives included, runs
      // defaultTrailingAction.
      switch (this.kind) {
         case 0:
            return HouseHoldDetailsItemKt$HouseHoldDetailsItem$1.defaultAction();
         default:
            return HouseHoldDetailsItemKt$HouseHoldDetailsItem$3.defaultTrailingAction();
      }
   }
}
