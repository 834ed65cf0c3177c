/*
 * Wraps a one-argument callback: each call forwards the received Boolean, along with the prompt
 * manager, the result callback and the state captured at construction, to the static
 * onBiometricsToggled method and returns its result.
 */
package com.beltetro.features.profile.presentation;

import androidx.compose.runtime.MutableState;

import com.beltetro.shared.helpers.BiometricPromptManager;

import kotlin.jvm.functions.Function1;

public final class BiometricToggleHandler implements Function1 {
  public final BiometricPromptManager biometricPromptManager;

  public final Function1 onResult;

  public final MutableState resultState;

  public BiometricToggleHandler(BiometricPromptManager biometricPromptManager,
      Function1 onResult,
      MutableState resultState) {
    this.biometricPromptManager = biometricPromptManager;
    this.onResult = onResult;
    this.resultState = resultState;
  }

  @Override
  public Object invoke(Object enabled) {
    // The argument is cast and unboxed, so a null or non-Boolean argument throws instead of
    // reaching the handler.
    return ProfileScreenKt$ProfileScreen$7$1$1.onBiometricsToggled(biometricPromptManager, onResult, resultState, ((Boolean)enabled).booleanValue());
  }
}
