/*
 * Adapts dismissAction to Function0; invoke holds no state and passes that call's result straight
 * back.
 */
package com.beltetro.features.household.presentation.household_details;

import kotlin.jvm.functions.Function0;

public final class DetailsFunction implements Function0 {
   @Override
   public final Object invoke() {
      return HouseHoldDetailsScreenKt$HouseHoldDetailsScreen$7.dismissAction();
   }
}
