/*
 * Runs one of three login screen actions on a single captured value. It casts the value to
 * MutableIntState for the two option selectors, or to Function1 for dismissBadCredentialDialog.
 */
package com.beltetro.features.login.presentation;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Login screen action on one captured value; {@code kind} selects the action.
 */
public final class MutableIntAction implements Function0 {
  public final int kind;

  public final Object value;

  @Override
  public final Object invoke() {
    // Any kind other than 0 or 1, for example 2, treats value as a Function1.
    return switch (kind) {
          case 0 -> LoginScreenKt$LoginScreen$11$1$2$1$2.selectFirstOption((MutableIntState) value);
          case 1 -> LoginScreenKt$LoginScreen$11$1$2$1$4.selectSecondOption((MutableIntState) value);
          default -> LoginScreenKt.dismissBadCredentialDialog((Function1) value);
        };
  }

  public MutableIntAction(int kind, Object value) {
    this.kind = kind;
    this.value = value;
  }
}
