/*
 * Dagger factory for StartDateValidationUseCase, built with no dependencies, unlike
 * EndDateValidationUseCase, which needs a DateTimeHelper.
 */
package com.beltetro.shared.use_case;

import dagger.internal.Factory;

public final class StartDateValidationUseCase_Factory implements Factory<StartDateValidationUseCase> {
  @Override
  public StartDateValidationUseCase get() {
    // Builds a new use case on each call, and only the factory is a singleton.
    return newInstance();
  }

  public static StartDateValidationUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StartDateValidationUseCase newInstance() {
    return new StartDateValidationUseCase();
  }

  public static final class InstanceHolder {
    private static final StartDateValidationUseCase_Factory INSTANCE = new StartDateValidationUseCase_Factory();

    private InstanceHolder() {}
  }
}
