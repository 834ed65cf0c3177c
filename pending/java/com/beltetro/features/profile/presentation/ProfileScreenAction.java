/*
 * Holds one no-argument profile-screen action: the constructor fixes a kind and a target object,
 * and invoke casts that target to the type its branch needs.
 */
package com.beltetro.features.profile.presentation;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class ProfileScreenAction implements Function0 {
  public final int kind;

  // a NavController for kinds 0-2, the ProfileScreenState otherwise
  public final Object target;

  public ProfileScreenAction(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object invoke() {
    // The cast happens only inside the chosen branch, so a wrong target type fails when invoke
    // runs, not at construction. Any kind above 2, and any negative kind, returns pageCount.
    switch (kind) {
      case 0: return ProfileScreenKt$ProfileScreen$7$2$1.navigateBack((NavController)target);
      case 1: return ProfileScreenKt$ProfileScreen$7$2$1.navigateToElectronicHistory((NavController)target);
      case 2: return ProfileScreenKt$ProfileScreen$7$2$1$1$1$2.navigateToAddUnit((NavController)target);
      default: return ProfileScreenKt.pageCount((ProfileScreenState) target);
    }
  }
}
