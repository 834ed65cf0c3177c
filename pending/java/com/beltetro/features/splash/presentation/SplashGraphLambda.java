/*
 * Dispatches one Function1 call to one of four targets chosen by the id fixed at construction. It
 * casts the captured object and the argument to the types that target needs and returns the
 * target's result unchanged.
 */
package com.beltetro.features.splash.presentation;

import androidx.navigation.NavController;
import androidx.navigation.NavOptionsBuilder;

import kotlin.jvm.functions.Function1;

public final class SplashGraphLambda implements Function1 {
  public final int id;
  public final Object captured;

  public SplashGraphLambda(int id, Object captured) {
    this.id = id;
    this.captured = captured;
  }

  @Override
  public final Object invoke(Object argument) {
    switch (id) {
      case 0:
        return SplashGraphKt$splashGraph$1.invoke$configureHomeNavigation((NavController) captured, (NavOptionsBuilder) argument);
      case 1:
        return SplashGraphKt$splashGraph$1.invoke$configureLoginNavigation((NavController) captured, (NavOptionsBuilder) argument);
      case 2:
        return SplashGraphKt$splashGraph$1.invoke$onNavigationAction((NavController) captured, (SplashScreenNavigationAction) argument);
      // Every id other than 0, 1 or 2 lands here, so captured must then be a Function1.
      default:
        return SplashScreenRootKt.SplashScreenRoot$lambda$2((Function1) captured, (SplashEvent) argument);
    }
  }
}
