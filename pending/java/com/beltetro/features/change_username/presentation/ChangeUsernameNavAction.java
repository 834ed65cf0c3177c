/*
 * Packs three change-username screen callbacks into one no-argument Kotlin function, choosing
 * among them by the variant number.
 */
package com.beltetro.features.change_username.presentation;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChangeUsernameNavAction implements Function0 {
   // selects which screen callback this instance forwards to
   public final int variant;
   /**
    * Must be a NavController for variants 0 and 1 and a Function1 for any other value, or the cast
    * in invoke throws ClassCastException.
    */
   public final Object target;

   public ChangeUsernameNavAction(int variant, Object target) {
      this.variant = variant;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (variant) {
         case 0:
            return ChangeUsernameScreenKt.navigateUp((NavController) target);
         case 1:
            return ChangeUsernameScreenKt.closeScreen((NavController) target);
         default:
            return ChangeUsernameScreenKt$ChangeUsernameScreen$4.runCallback((Function1) target);
      }
   }
}
