/*
 * Holds no state; each invoke returns whatever emptyAction produces.
 */
package com.beltetro.features.profile.presentation;

import kotlin.jvm.functions.Function0;

public final class ProfileScreenDefaultAction implements Function0 {
  @Override
  public Object invoke() {
    return ProfileScreenKt$ProfileScreen$7$2$1$1$1$2.emptyAction();
  }
}
