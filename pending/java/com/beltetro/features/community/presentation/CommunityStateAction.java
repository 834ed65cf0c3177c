/*
 * Routes dialog button presses from the community, household registration and pet registration
 * screens through one no-argument Kotlin function. Each callback receives the same action and pair
 * of mutable Compose states held here; variant 0 is the community dialog, 1 and 2 confirm and
 * dismiss household registration, and 3 confirms pet registration.
 */
package com.beltetro.features.community.presentation;

import androidx.compose.runtime.MutableState;

import com.beltetro.features.household_registration.presentation.HouseholdRegistrationScreenKt;
import com.beltetro.features.pet_registration.presentation.PetRegistrationScreenKt;

import kotlin.jvm.functions.Function0;

public final class CommunityStateAction implements Function0 {
   // selects which screen callback this instance forwards to
   public final int variant;
   public final Function0 action;
   public final MutableState firstState;
   public final MutableState secondState;

   public CommunityStateAction(Function0 action, MutableState firstState, MutableState secondState, int variant) {
      this.variant = variant;
      this.action = action;
      this.firstState = firstState;
      this.secondState = secondState;
   }

   @Override
   public final Object invoke() {
      switch (variant) {
         case 0:
            return CommunityScreenKt.onDialogAction(action, firstState, secondState);
         case 1:
            return HouseholdRegistrationScreenKt.onDialogConfirm(action, firstState, secondState);
         case 2:
            return HouseholdRegistrationScreenKt.onDialogDismiss(action, firstState, secondState);
         case 3:
            return PetRegistrationScreenKt.onDialogConfirm(action, firstState, secondState);
         // Variant 4 and any value outside 0 to 3 reach the pet registration dismiss callback.
         default:
            return PetRegistrationScreenKt.onDialogDismiss(action, firstState, secondState);
      }
   }
}
