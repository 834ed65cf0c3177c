/*
 * Adapts a static list-building method to Function1. invoke casts its argument to LazyListScope,
 * so any other argument type throws ClassCastException before it is passed on.
 */
package com.beltetro.features.household.presentation.household_landing.list_screen;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;

public final class HouseholdLandingListContent implements Function1 {
  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    return ComposableSingletons$HouseholdLandingListScreenKt$2.listContent((LazyListScope) obj);
  }
}
