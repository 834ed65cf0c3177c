/*
 * Adapts the static onRegistrationEvent method to Function0 and returns whatever that method
 * returns on each invoke.
 */
package com.beltetro.features.household_registration.presentation;

import kotlin.jvm.functions.Function0;

public final class RegistrationScreenCallback implements Function0 {
  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    return HouseholdRegistrationScreenKt.onRegistrationEvent();
  }
}
