/*
 * Serves two Function1 callbacks from one class. caseId 0 casts the argument to a WebView for
 * configureWebView, and any other caseId casts it to a HouseholdRegistrationAction for onAction.
 */
package com.beltetro.features.household_registration.presentation;

import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

public final class RegistrationActionHandler implements Function1 {
  // Selects which callback this instance runs.
  public final int caseId;

  public RegistrationActionHandler(int i) {
    this.caseId = i;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    switch (this.caseId) {
      case 0:
        // Nothing checks the argument first, so a wrong type for the chosen case fails at the
        // cast.
        return HouseholdRegistrationScreenKt$HouseholdRegistrationScreen$5.configureWebView((WebView) obj);
      default:
        return HouseholdRegistrationScreenKt.onAction((HouseholdRegistrationAction) obj);
    }
  }
}
