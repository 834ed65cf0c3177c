/*
 * Holds no-argument drawer actions: invoke picks closeDrawer or openDrawer by kind and passes both
 * the captured coroutine scope and drawer state to it.
 */
package com.beltetro.features.profile.presentation;

import androidx.compose.material3.DrawerState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class DrawerStateAction implements Function0 {
  // 0 closes the drawer from its content, anything else acts from the screen body
  public final int kind;

  public final CoroutineScope scope;

  public final DrawerState drawerState;

  public DrawerStateAction(CoroutineScope scope, DrawerState drawerState, int kind) {
    this.kind = kind;
    this.scope = scope;
    this.drawerState = drawerState;
  }

  @Override
  public Object invoke() {
    // Only kind 0 closes the drawer; every other value, for example 1 or -1, falls to the default
    // branch and opens it.
    switch (kind) {
      case 0: return ProfileScreenKt$ProfileScreen$7$1$1.closeDrawer(scope, drawerState);
      default: return ProfileScreenKt$ProfileScreen$7$2$1.openDrawer(scope, drawerState);
    }
  }
}
