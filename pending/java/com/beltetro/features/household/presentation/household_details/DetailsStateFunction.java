/*
 * Wraps dialog show and hide and event sending as Function0, with kind choosing the action.
 */
package com.beltetro.features.household.presentation.household_details;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared lambda class; kind selects which body runs and how $state is cast.
public final class DetailsStateFunction implements Function0 {
   /**
    * Typed Object because its real type depends on kind: MutableState for kinds 0 and 1, Function1
    * for every other kind. A mismatch throws ClassCastException at the cast in invoke.
    */
   public final Object $state;
   public final int kind;

   public DetailsStateFunction(int kind, Object state) {
      this.kind = kind;
      this.$state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return HouseHoldDetailsScreenKt$HouseHoldDetailsScreen$7.hideDialog((MutableState)this.$state);
         case 1:
            return HouseHoldDetailsScreenKt$HouseHoldDetailsScreen$7$1$2.showDialog((MutableState)this.$state);
         default:
            return HouseHoldDetailsScreenKt$HouseHoldDetailsScreen$7$1$2.sendEvent((Function1)this.$state);
      }
   }
}
