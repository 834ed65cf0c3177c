/*
 * Holds a coroutine scope and a drawer state and, on invoke, hands both to one of two calls:
 * selector 0 goes to openDrawerAsync and any other value goes to closeDrawerAsync.
 */
package com.beltetro.features.dashboard;

import androidx.compose.material3.DrawerState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class DashboardDrawerLambda implements Function0 {
  public final CoroutineScope scope;
  public final DrawerState drawerState;
  public final int selector;

  public DashboardDrawerLambda(CoroutineScope coroutineScope, DrawerState drawerState,
      int i) {
    this.selector = i;
    this.scope = coroutineScope;
    this.drawerState = drawerState;
  }

  @Override
  public final Object invoke() {
    // Only 0 is tested, so every other selector value, negative ones included, picks
    // closeDrawerAsync.
    switch (this.selector) {
      case 0:
        return DashboardScreenKt$DashboardScreen$1$1.openDrawerAsync(this.scope, this.drawerState);
      default:
        return DashboardScreenKt$DashboardScreen$2$2.closeDrawerAsync(this.scope, this.drawerState);
    }
  }
}
