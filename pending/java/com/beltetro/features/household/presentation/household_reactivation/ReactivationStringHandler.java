/*
 * Routes a String argument, together with the stored Function1, to one of two static methods.
 * caseId 0 goes to onTextChange and any other value goes to onTextSubmit. invoke returns that
 * method's result.
 */
package com.beltetro.features.household.presentation.household_reactivation;

import kotlin.jvm.functions.Function1;

public final class ReactivationStringHandler implements Function1 {
  // Selects which text callback this instance runs.
  public final int caseId;
  public final Function1 callback;

  public ReactivationStringHandler(Function1 function1, int i) {
    this.caseId = i;
    this.callback = function1;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    switch (this.caseId) {
      case 0:
        // The cast lets a null argument through unchanged, while a non-String argument throws
        // ClassCastException.
        return HouseholdReactivationScreenKt$HouseholdReactivationScreen$4.onTextChange(this.callback, (String) obj);
      default:
        return HouseholdReactivationScreenKt$HouseholdReactivationScreen$4.onTextSubmit(this.callback, (String) obj);
    }
  }
}
