/*
 * A Function0 that calls one fixed static target with no arguments and returns its result.
 */
package com.beltetro.features.unblock_pin.presentation;

import kotlin.jvm.functions.Function0;

public final class UnblockPinScreenLambda implements Function0 {

  @Override
  public final Object invoke() {
    return UnblockPinScreenKt$UnblockPinScreen$5.UnblockPinScreen$lambda$4();
  }
}
