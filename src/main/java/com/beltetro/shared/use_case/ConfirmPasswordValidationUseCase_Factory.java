/*
 * Dagger factory for ConfirmPasswordValidationUseCase, which is built with no arguments, so one
 * factory held in InstanceHolder serves every create call.
 */
package com.beltetro.shared.use_case;

import dagger.internal.Factory;

public final class ConfirmPasswordValidationUseCase_Factory implements Factory<ConfirmPasswordValidationUseCase> {
  @Override
  public ConfirmPasswordValidationUseCase get() {
    return newInstance();
  }

  public static ConfirmPasswordValidationUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Constructs a fresh use case each time, so each call yields a distinct object.
   */
  public static ConfirmPasswordValidationUseCase newInstance() {
    return new ConfirmPasswordValidationUseCase();
  }

  public static final class InstanceHolder {
    private static final ConfirmPasswordValidationUseCase_Factory INSTANCE = new ConfirmPasswordValidationUseCase_Factory();

    private InstanceHolder() {}
  }
}
