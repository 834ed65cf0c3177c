/*
 * Casts its argument to PopUpToBuilder and passes it to popUpToInclusive, returning that call's
 * result.
 */
package com.beltetro.features.dashboard;

import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

public final class DashboardPopUpToLambda implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    return DashboardScreenKt$DashboardScreen$1$1.popUpToInclusive((PopUpToBuilder) obj);
  }
}
