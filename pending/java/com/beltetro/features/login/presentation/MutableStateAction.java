/*
 * Passes the captured MutableState to one of six handlers in LoginScreenKt and its nested
 * LoginScreen classes.
 */
package com.beltetro.features.login.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Login screen action on a single state; {@code kind} selects the action.
 */
public final class MutableStateAction implements Function0 {
  public final int kind;

  public final MutableState state;

  @Override
  public final Object invoke() {
    // Kinds 0 to 4 are explicit. Any other value, such as 5 or 9, reaches dismissLoginHelpDialog.
    return switch (kind) {
          case 0 -> LoginScreenKt$LoginScreen$11$1.dismissDialog(state);
          case 1 -> LoginScreenKt$LoginScreen$11$1.openDialog(state);
          case 2 -> LoginScreenKt$LoginScreen$11$1$4$4$1.showLoginHelp(state);
          case 3 -> LoginScreenKt.dismissRationaleDialog(state);
          case 4 -> LoginScreenKt.dismissForceUpdateDialog(state);
          default -> LoginScreenKt.dismissLoginHelpDialog(state);
        };
  }

  /**
   * The state comes before kind here, unlike in LoginScreenAction, where kind sits between the two
   * values.
   */
  public MutableStateAction(MutableState state, int kind) {
    this.kind = kind;
    this.state = state;
  }
}
