/*
 * Runs one of four login screen actions on two captured values, casting each value to the type
 * that its handler in LoginScreenKt or a nested LoginScreen class expects.
 */
package com.beltetro.features.login.presentation;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

/**
 * Login screen action on two captured values; {@code kind} selects the action.
 */
public final class LoginScreenAction implements Function0 {
  public final int kind;

  public final Object first;

  public final Object second;

  @Override
  public final Object invoke() {
    // Every kind other than 0, 1 or 2 reaches openPlayStore, which reads first as Context and
    // second as MutableState.
    return switch (kind) {
          case 0 -> LoginScreenKt$LoginScreen$11$1.onForgotPasswordClick((LoginState) first, (NavController) second);
          case 1 -> LoginScreenKt$LoginScreen$11$1$3.dismissDialog((MutableState) first, (MutableIntState) second);
          case 2 -> LoginScreenKt.openAppSettings((ManagedActivityResultLauncher) first, (Context) second);
          default -> LoginScreenKt.openPlayStore((Context) first, (MutableState) second);
        };
  }

  /**
   * Nothing checks the values against kind, so a mismatch throws ClassCastException only when
   * invoke runs.
   */
  public LoginScreenAction(Object first, int kind, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }
}
