/*
 * Dispatches a Function1 call on the id given at construction. Id 0 pairs a captured NavController
 * with an UnblockPinNavigationAction, and any other id pairs a captured Function1 with a String
 * argument. The target's result is returned.
 */
package com.beltetro.features.unblock_pin.presentation;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function1;

public final class UnblockPinGraphLambda implements Function1 {
  public final int id;
  public final Object captured;

  public UnblockPinGraphLambda(int id, Object captured) {
    this.id = id;
    this.captured = captured;
  }

  @Override
  public final Object invoke(Object argument) {
    switch (id) {
      case 0:
        return UnblockPinGraphKt$unblockPinGraph$1.invoke$handleUnblockPinNavigation((NavController) captured, (UnblockPinNavigationAction) argument);
      default:
        return UnblockPinScreenKt$UnblockPinScreen$5.UnblockPinScreen$lambda$5$lambda$0((Function1) captured, (String) argument);
    }
  }
}
