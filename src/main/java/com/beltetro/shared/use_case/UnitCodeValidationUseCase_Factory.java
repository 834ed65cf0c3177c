/*
 * Dagger factory for the argument-free UnitCodeValidationUseCase, handing out a single factory
 * through InstanceHolder.
 */
package com.beltetro.shared.use_case;

import dagger.internal.Factory;

public final class UnitCodeValidationUseCase_Factory implements Factory<UnitCodeValidationUseCase> {
  @Override
  public UnitCodeValidationUseCase get() {
    return newInstance();
  }

  public static UnitCodeValidationUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnitCodeValidationUseCase newInstance() {
    // Creates a separate use case object on each call.
    return new UnitCodeValidationUseCase();
  }

  public static final class InstanceHolder {
    private static final UnitCodeValidationUseCase_Factory INSTANCE = new UnitCodeValidationUseCase_Factory();

    private InstanceHolder() {}
  }
}
