/*
 * Forwards each new text to onEmailChanged or onPasswordChanged, passing along the captured
 * callback and state.
 */
package com.beltetro.features.login.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/**
 * Text change callback of the login form; {@code kind} selects the field.
 */
public final class StringStateCallback implements Function1 {
  public final int kind;

  public final Function1 callback;

  public final MutableState state;

  @Override
  public final Object invoke(Object text) {
    // Only kind 0 targets the email handler, and every other kind targets the password handler.
    // Input that is not a String fails the cast.
    return switch (kind) {
          case 0 -> LoginScreenKt$LoginScreen$11$1.onEmailChanged(callback, state, (String) text);
          default -> LoginScreenKt$LoginScreen$11$1.onPasswordChanged(callback, state, (String) text);
        };
  }

  public StringStateCallback(Function1 callback, MutableState state, int kind) {
    this.kind = kind;
    this.callback = callback;
    this.state = state;
  }
}
