/*
 * Forwards each layout-coordinates argument, with the captured density and state, to one of two
 * handlers in LoginScreenKt$LoginScreen$11$1.
 */
package com.beltetro.features.login.presentation;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

/**
 * Layout callback of the login screen; {@code kind} selects which element's layout is recorded.
 */
public final class DensityCoordinatesCallback implements Function1 {
  public final int kind;

  public final Density density;

  public final MutableState state;

  @Override
  public final Object invoke(Object coordinates) {
    // Only kind 0 picks onLogoLayout. Any other value, such as 1 or -3, picks onFormLayout. An
    // argument that is not LayoutCoordinates fails the cast with ClassCastException.
    return switch (kind) {
          case 0 -> LoginScreenKt$LoginScreen$11$1.onLogoLayout(density, state, (LayoutCoordinates) coordinates);
          default -> LoginScreenKt$LoginScreen$11$1.onFormLayout(density, state, (LayoutCoordinates) coordinates);
        };
  }

  public DensityCoordinatesCallback(Density density, MutableState state, int kind) {
    this.kind = kind;
    this.density = density;
    this.state = state;
  }
}
