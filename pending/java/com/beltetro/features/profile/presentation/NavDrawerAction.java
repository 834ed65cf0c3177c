/*
 * Holds one no-argument drawer-menu action: the constructor fixes a route index together with a
 * coroutine scope, a navigation controller and a drawer state. Each invoke passes all three to one
 * of six static methods and returns that method's result, so a single class can serve every menu
 * entry.
 */
package com.beltetro.features.profile.presentation;

import androidx.compose.material3.DrawerState;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class NavDrawerAction implements Function0 {
  public final int routeKind;

  public final CoroutineScope scope;

  public final NavController navController;

  public final DrawerState drawerState;

  public NavDrawerAction(CoroutineScope scope, NavController navController,
      DrawerState drawerState, int routeKind) {
    this.routeKind = routeKind;
    this.scope = scope;
    this.navController = navController;
    this.drawerState = drawerState;
  }

  @Override
  public Object invoke() {
    // Indices 0 to 4 choose electronic history, update profile, merge account, add unit and set up
    // PIN, in that order. Any other value goes to openDeleteAccount, including negatives; for
    // example, routeKind 5 or 9 both end there.
    switch (routeKind) {
      case 0: return ProfileScreenKt$ProfileScreen$7$1$1.openElectronicHistory(scope, navController, drawerState);
      case 1: return ProfileScreenKt$ProfileScreen$7$1$1.openUpdateProfile(scope, navController, drawerState);
      case 2: return ProfileScreenKt$ProfileScreen$7$1$1.openMergeAccount(scope, navController, drawerState);
      case 3: return ProfileScreenKt$ProfileScreen$7$1$1.openAddUnit(scope, navController, drawerState);
      case 4: return ProfileScreenKt$ProfileScreen$7$1$1.openSetupPin(scope, navController, drawerState);
      default: return ProfileScreenKt$ProfileScreen$7$1$1.openDeleteAccount(scope, navController, drawerState);
    }
  }
}
