/*
 * Supplies two builder-configuration callbacks through Function1. caseId 0 treats the argument as
 * a PopUpToBuilder and any other value as a NavOptionsBuilder, and each is forwarded to its
 * matching static method.
 */
package com.beltetro.features.household.presentation.household_reactivation;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

public final class ReactivationNavOptions implements Function1 {
  // Selects which builder configuration this instance runs.
  public final int caseId;

  public ReactivationNavOptions(int i) {
    this.caseId = i;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    switch (this.caseId) {
      case 0:
        return HouseholdReactivationScreenKt$HouseholdReactivationScreen$4$2.configurePopUpTo((PopUpToBuilder) obj);
      // Because default catches every nonzero caseId, the argument's type must match the case
      // chosen at construction, or the cast fails.
      default:
        return HouseholdReactivationScreenKt$HouseholdReactivationScreen$4$2.configureNavOptions((NavOptionsBuilder) obj);
    }
  }
}
