/*
 * Binds a Function1 callback to one of four no-argument targets by id. A later Function0 call
 * hands that callback on and returns the target's result.
 */
package com.beltetro.features.unblock_pin.presentation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UnblockPinScreenThunk implements Function0 {
  public final int id;
  public final Function1 callback;

  /**
   * The callback comes before the id here, unlike the constructors of the other id-dispatching
   * classes.
   */
  public UnblockPinScreenThunk(Function1 callback, int id) {
    this.id = id;
    this.callback = callback;
  }

  @Override
  public final Object invoke() {
    switch (id) {
      case 0:
        return UnblockPinScreenKt$UnblockPinScreen$5.UnblockPinScreen$lambda$5$lambda$1(callback);
      case 1:
        return UnblockPinScreenKt.UnblockPinScreen$lambda$3$lambda$0(callback);
      case 2:
        return UnblockPinScreenKt.UnblockPinScreen$lambda$6$lambda$4(callback);
      default:
        return UnblockPinScreenKt.UnblockPinScreen$lambda$6$lambda$5(callback);
    }
  }
}
