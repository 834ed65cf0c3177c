/*
 * Wraps a Context and an integer selector as a no-argument Kotlin function, so one class can stand
 * in for several actions. invoke passes the Context to one of five static methods on
 * ResidentCareContactScreenKt$ResidentCareContactScreen$2 and returns that method's result
 * unchanged.
 */
package com.beltetro.features.home.presentation.resident_care;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ResidentCareContactAction implements Function0 {
   public final int selector;
   public final Context context;

   public ResidentCareContactAction(Context context, int selector) {
      this.selector = selector;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      // Selectors 0 to 3 each map to the method with the matching suffix; any other value, such as
      // 4, 7 or -1, falls to the default branch, so no selector makes invoke throw here.
      switch (selector) {
         case 0:
            return ResidentCareContactScreenKt$ResidentCareContactScreen$2.ResidentCareContactScreen$lambda$2$0(this.context);
         case 1:
            return ResidentCareContactScreenKt$ResidentCareContactScreen$2.ResidentCareContactScreen$lambda$2$1(this.context);
         case 2:
            return ResidentCareContactScreenKt$ResidentCareContactScreen$2.ResidentCareContactScreen$lambda$2$2(this.context);
         case 3:
            return ResidentCareContactScreenKt$ResidentCareContactScreen$2.ResidentCareContactScreen$lambda$2$3(this.context);
         default:
            return ResidentCareContactScreenKt$ResidentCareContactScreen$2.ResidentCareContactScreen$lambda$2$4(this.context);
      }
   }
}
