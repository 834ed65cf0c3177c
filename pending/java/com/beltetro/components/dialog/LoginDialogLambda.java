/*
 * Restarts one of three login-related dialogs, each taking two texts, one callback, a changed int
 * and the Composer context. The instance stores these values, and invoke routes them by selector
 * to a success dialog, a username update dialog or a login help dialog.
 */
package com.beltetro.components.dialog;

import androidx.compose.runtime.Composer;

import com.beltetro.features.login.presentation.components.LoginHelpDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginDialogLambda implements Function2 {
  public final int $$changedBits;
  public final String firstText;
  public final String secondText;
  public final Function0 callback;
  public final int selector;

  /**
   * The caller chooses the selector: 0 gives the success dialog, 1 the username dialog, and any
   * other value the help dialog. No defaults int is stored, because none of the three targets
   * takes one.
   */
  public LoginDialogLambda(String str, String str2, Function0 function0, int i, int i2) {
    this.selector = i2;
    this.firstText = str;
    this.secondText = str2;
    this.callback = function0;
    this.$$changedBits = i;
  }

  /**
   * Always selects case 1; only the parameter order differs from the general constructor, and the
   * fields end up the same.
   */
  public LoginDialogLambda(Function0 function0, String str, String str2, int i) {
    this.selector = 1;
    this.callback = function0;
    this.firstText = str;
    this.secondText = str2;
    this.$$changedBits = i;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    // obj must be a Composer and obj2 a non-null Integer; every branch passes the same four stored
    // values in the same order.
    switch (this.selector) {
      case 0:
        return SuccessDialogV2Kt.recomposeSuccessDialogV2(this.firstText, this.secondText, this.callback, this.$$changedBits, (Composer) obj, ((Integer) obj2).intValue());
      case 1:
        Function0 function0 = this.callback;
        return UsernameLoginUpdateDialogKt.invokeUsernameLoginUpdateDialog(this.firstText, this.secondText, function0, this.$$changedBits, (Composer) obj, ((Integer) obj2).intValue());
      default:
        return LoginHelpDialogKt.recomposeLoginHelpDialog(this.firstText, this.secondText, this.callback, this.$$changedBits, (Composer) obj, ((Integer) obj2).intValue());
    }
  }
}
