/*
 * Forwards each received PopUpToBuilder to setPopUpToInclusive; any other argument type throws
 * ClassCastException.
 */
package com.beltetro.features.profile.presentation;

import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

public final class PopUpToAction implements Function1 {
  @Override
  public Object invoke(Object builder) {
    return ProfileScreenKt$ProfileScreen$7$1$1.setPopUpToInclusive((PopUpToBuilder)builder);
  }
}
