/*
 * A one-argument callback whose selector picks the call. With 0 the target is a MutableState and
 * the argument a String, both passed to updateSearchValue. Otherwise the target is a NavController
 * and the argument a NavOptionsBuilder, both passed to navigateAndClearBackStack.
 */
package com.beltetro.features.dashboard;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.navigation.NavOptionsBuilder;

import kotlin.jvm.functions.Function1;

public final class DashboardNavLambda implements Function1 {
  public final int selector;
  public final Object target;

  public DashboardNavLambda(int i, Object obj) {
    this.selector = i;
    this.target = obj;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.selector) {
      case 0:
        return DashboardScreenKt$DashboardScreen$1$1.updateSearchValue((MutableState) this.target, (String) obj);
      default:
        return DashboardScreenKt$DashboardScreen$1$1.navigateAndClearBackStack((NavController) this.target, (NavOptionsBuilder) obj);
    }
  }
}
