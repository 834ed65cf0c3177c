/*
 * Wraps three no-argument navigation callbacks behind Function0 so one class can stand in for each
 * of them. The caseId fixed at construction picks the static method that invoke calls with the
 * stored NavController, and invoke returns that method's result.
 */
package com.beltetro.features.household.presentation.household_landing;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class HouseholdLandingNavAction implements Function0 {
  // Selects which navigation callback this instance runs.
  public final int caseId;
  public final NavController navController;

  public HouseholdLandingNavAction(NavController navController, int i) {
    this.caseId = i;
    this.navController = navController;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.caseId) {
      case 0:
        return HouseholdLandingScreenKt$HouseholdLandingScreen$5.onNavigate(this.navController);
      case 1:
        return HouseholdLandingScreenKt.navigateFromLanding(this.navController);
      // Any caseId other than 0 or 1, negatives included, lands here.
      default:
        return HouseholdLandingScreenKt.navigateUpFromLanding(this.navController);
    }
  }
}
