/*
 * Routes a PopUpToBuilder to one of two pop-up configuration targets, chosen by the id given at
 * construction, and returns whatever that target returns.
 */
package com.beltetro.features.splash.presentation;

import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

public final class SplashGraphPopUpToLambda implements Function1 {
  public final int id;

  public SplashGraphPopUpToLambda(int id) {
    this.id = id;
  }

  @Override
  public final Object invoke(Object argument) {
    int id = this.id;
    PopUpToBuilder builder = (PopUpToBuilder) argument;
    switch (id) {
      case 0:
        return SplashGraphKt$splashGraph$1.invoke$popUpToInclusiveForHome(builder);
      // Any id other than 0, not only 1, selects the login variant.
      default:
        return SplashGraphKt$splashGraph$1.invoke$popUpToInclusiveForLogin(builder);
    }
  }
}
