/*
 * Dispatches a no-argument callback to one of four dashboard calls chosen by selector, casting the
 * shared target to the type that call needs: NavController for 0, a Function1 for 1, a List for 2,
 * and HomeState for any other value.
 */
package com.beltetro.features.dashboard;

import androidx.navigation.NavController;

import com.beltetro.features.home.presentation.HomeState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DashboardContentLambda implements Function0 {
  public final int selector;
  public final Object target;

  public DashboardContentLambda(int i, Object obj) {
    this.selector = i;
    this.target = obj;
  }

  @Override
  public final Object invoke() {
    switch (this.selector) {
      case 0:
        return DashboardScreenKt$DashboardScreen$2$2.navigateToProfile((NavController) this.target);
      case 1:
        return DashboardScreenKt$DashboardScreen$2$2.hideMergeAccountSuccess((Function1) this.target);
      case 2:
        return DashboardScreenKt.countNavigationItems((List) this.target);
      // Any selector from 3 upward, and any negative one, lands here.
      default:
        return DashboardScreenKt.isMergeNotificationOn((HomeState) this.target);
    }
  }
}
