/*
 * Routes a result to one of two LoginScreenKt handlers. The kind is set by the chosen constructor
 * rather than passed in.
 */
package com.beltetro.features.login.presentation;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/**
 * Result callback of the login screen; {@code kind} selects which handler receives the result.
 */
public final class LoginScreenResultCallback implements Function1 {
  public final int kind;

  public final MutableState state;

  public final Object operand;

  @Override
  public final Object invoke(Object result) {
    return switch (kind) {
          case 0 -> LoginScreenKt.onNotificationPermissionResult(state, (MutableState) operand, (Boolean) result);
          default -> LoginScreenKt.onPermissionSettingsResult((Context) operand, state, (ActivityResult) result);
        };
  }

  /**
   * Two MutableState arguments select this constructor and kind 0, and operand then holds the
   * second state.
   */
  public LoginScreenResultCallback(MutableState state, MutableState otherState) {
    kind = 0;
    this.state = state;
    operand = otherState;
  }

  /**
   * A Context as the first argument selects this constructor and kind 1, so the handler receives
   * the context before the state.
   */
  public LoginScreenResultCallback(Context context, MutableState state) {
    kind = 1;
    operand = context;
    this.state = state;
  }
}
