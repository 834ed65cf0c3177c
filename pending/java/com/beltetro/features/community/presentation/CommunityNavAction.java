/*
 * Exposes two community screen callbacks as one no-argument Kotlin function: variant 0 navigates
 * up through a NavController target, and every other variant hands a Function0 target to the
 * screen's action invoker.
 */
package com.beltetro.features.community.presentation;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class CommunityNavAction implements Function0 {
   // selects which screen callback this instance forwards to
   public final int variant;
   public final Object target;

   public CommunityNavAction(int variant, Object target) {
      this.variant = variant;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (variant) {
         case 0:
            return CommunityGraphKt$communityGraph$1.navigateUp((NavController) target);
         default:
            return CommunityScreenKt.invokeAction((Function0) target);
      }
   }
}
