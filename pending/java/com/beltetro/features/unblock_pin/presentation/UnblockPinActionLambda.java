/*
 * Packs six one-argument callbacks into one Function1, chosen by the id set at construction. Ids 0
 * and 3 expect a PopUpToBuilder, ids 1 and 2 a NavOptionsBuilder, and the remaining ids screen
 * actions. The argument is cast to match and the target's result is returned as is.
 */
package com.beltetro.features.unblock_pin.presentation;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

public final class UnblockPinActionLambda implements Function1 {
  public final int id;

  public UnblockPinActionLambda(int id) {
    this.id = id;
  }

  @Override
  public final Object invoke(Object argument) {
    switch (id) {
      case 0:
        return UnblockPinGraphKt$unblockPinGraph$1.invoke$markPopUpInclusiveAfterClear((PopUpToBuilder) argument);
      case 1:
        return UnblockPinGraphKt$unblockPinGraph$1.invoke$navigateToUnblockPinScreen((NavOptionsBuilder) argument);
      case 2:
        return UnblockPinGraphKt$unblockPinGraph$1.invoke$navigateToUnblockPinScreenAndClear((NavOptionsBuilder) argument);
      case 3:
        return UnblockPinGraphKt$unblockPinGraph$1.invoke$markPopUpInclusive((PopUpToBuilder) argument);
      case 4:
        return UnblockPinScreenKt.UnblockPinScreen$lambda$0((UnblockPinAction) argument);
      // Any id above 4 or below 0 ends here, so the argument must then be an
      // UnblockPinNavigationAction.
      default:
        return UnblockPinScreenKt.UnblockPinScreen$lambda$3((UnblockPinNavigationAction) argument);
    }
  }
}
