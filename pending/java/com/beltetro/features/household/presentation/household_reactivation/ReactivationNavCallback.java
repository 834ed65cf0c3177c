/*
 * Bundles four no-argument callbacks behind Function0. caseId picks which static method invoke
 * calls, and target is cast to the type that method needs. Cases 0 to 2 treat target as a
 * NavController, and every other caseId treats it as a Function1.
 */
package com.beltetro.features.household.presentation.household_reactivation;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReactivationNavCallback implements Function0 {
  // Selects which callback this instance runs; the target's type depends on it.
  public final int caseId;
  public final Object target;

  public ReactivationNavCallback(int i, Object obj) {
    this.caseId = i;
    this.target = obj;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.caseId) {
      case 0:
        return HouseholdReactivationScreenKt$HouseholdReactivationScreen$4$2.navigateWithOptions((NavController) this.target);
      case 1:
        return HouseholdReactivationScreenKt.navigateFromReactivation((NavController) this.target);
      case 2:
        return HouseholdReactivationScreenKt.navigateUpFromReactivation((NavController) this.target);
      // A mismatched pairing, such as caseId 3 with a NavController target, throws
      // ClassCastException when invoke runs, not at construction.
      default:
        return HouseholdReactivationScreenKt$HouseholdReactivationScreen$4.invokeCallback((Function1) this.target);
    }
  }
}
