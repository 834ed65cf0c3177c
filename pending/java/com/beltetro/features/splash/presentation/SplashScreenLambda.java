/*
 * A Function0 whose invoke forwards to one fixed static target and returns that target's result.
 */
package com.beltetro.features.splash.presentation;

import kotlin.jvm.functions.Function0;

public final class SplashScreenLambda implements Function0 {

  @Override
  public final Object invoke() {
    return SplashScreenKt.SplashScreen$lambda$0();
  }
}
