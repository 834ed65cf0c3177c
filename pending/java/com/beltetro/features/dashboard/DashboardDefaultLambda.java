/*
 * A no-argument callback that only calls noOpAction and returns its result.
 */
package com.beltetro.features.dashboard;

import kotlin.jvm.functions.Function0;

public final class DashboardDefaultLambda implements Function0 {
  @Override
  public final Object invoke() {
    return DashboardScreenKt$DashboardScreen$2.noOpAction();
  }
}
