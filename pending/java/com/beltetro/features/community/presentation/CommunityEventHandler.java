/*
 * Adapts the UI-event handlers of the community, household registration and pet registration
 * screens to a one-argument Kotlin function. The keyboard controller, coroutine scope and snackbar
 * state given at construction are passed unchanged to whichever handler the variant selects,
 * together with the event.
 */
package com.beltetro.features.community.presentation;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.beltetro.features.household_registration.presentation.HouseholdRegistrationScreenKt;
import com.beltetro.features.pet_registration.presentation.PetRegistrationScreenKt;
import com.beltetro.shared.base.BaseUIEvent;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ContextScope;

public final class CommunityEventHandler implements Function1 {
   // selects which screen's event handler this instance forwards to
   public final int variant;
   public final SoftwareKeyboardController keyboardController;
   public final ContextScope scope;
   public final SnackbarHostState snackbarHostState;

   public CommunityEventHandler(SoftwareKeyboardController keyboardController, ContextScope scope, SnackbarHostState snackbarHostState, int variant) {
      this.variant = variant;
      this.keyboardController = keyboardController;
      this.scope = scope;
      this.snackbarHostState = snackbarHostState;
   }

   @Override
   public final Object invoke(Object argument) {
      // The argument must be a BaseUIEvent; anything else throws ClassCastException before any
      // handler runs.
      BaseUIEvent event = (BaseUIEvent) argument;
      switch (variant) {
         case 0:
            return CommunityScreenKt.handleUiEvent(keyboardController, scope, snackbarHostState, event);
         case 1:
            return HouseholdRegistrationScreenKt.handleUiEvent(keyboardController, scope, snackbarHostState, event);
         // Any variant other than 0 or 1, including negative values, falls through to the pet
         // registration handler.
         default:
            return PetRegistrationScreenKt.handleUiEvent(keyboardController, scope, snackbarHostState, event);
      }
   }
}
