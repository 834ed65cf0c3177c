/*
 * Adapts a NavController and a selector into a no-argument Kotlin function whose invoke forwards
 * the controller to one of three static screen methods and returns their result.
 */
package com.beltetro.features.home.presentation.resident_care;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class ResidentCareNavAction implements Function0 {
   public final int selector;
   public final NavController controller;

   public ResidentCareNavAction(NavController controller, int selector) {
      this.selector = selector;
      this.controller = controller;
   }

   @Override
   public final Object invoke() {
      // Only 0 and 1 are matched exactly; every other selector, for example 2 or -1, goes to
      // ResidentCareScreenKt.ResidentCareScreen$lambda$0.
      switch (selector) {
         case 0:
            return ResidentCareScreenKt$ResidentCareScreen$2.ResidentCareScreen$lambda$2$0(this.controller);
         case 1:
            return ResidentCareContactScreenKt.ResidentCareContactScreen$lambda$1(this.controller);
         default:
            return ResidentCareScreenKt.ResidentCareScreen$lambda$0(this.controller);
      }
   }
}
