/*
 * Holds no captured state. Kind alone decides whether the argument is treated as a PopUpToBuilder
 * or as an AnimatedContentTransitionScope, and which builder receives it.
 */
package com.beltetro.features.login.presentation;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

/**
 * Navigation callback of the login screen; {@code kind} selects the pop-up or transition builder.
 */
public final class NavigationTransitionCallback implements Function1 {
  public final int kind;

  @Override
  public final Object invoke(Object argument) {
    // Kind 0 must be paired with a PopUpToBuilder argument. Any kind other than 0 or 1 reaches
    // buildSlideFadeTransform.
    return switch (kind) {
          case 0 -> LoginScreenKt$LoginScreen$1$1.configurePopUpToInclusive((PopUpToBuilder) argument);
          case 1 -> LoginScreenKt$LoginScreen$11$1$2.buildFadeSlideTransform((AnimatedContentTransitionScope) argument);
          default -> LoginScreenKt$LoginScreen$11$1$2.buildSlideFadeTransform((AnimatedContentTransitionScope) argument);
        };
  }

  public NavigationTransitionCallback(int kind) {
    this.kind = kind;
  }
}
