/*
 * Dagger factory for the dependency-free BuildingCodeValidationUseCase, where create returns a
 * single factory instance from a holder class.
 */
package com.beltetro.shared.use_case;

import dagger.internal.Factory;

public final class BuildingCodeValidationUseCase_Factory implements Factory<BuildingCodeValidationUseCase> {
  @Override
  public BuildingCodeValidationUseCase get() {
    // Returns a new use case on every call even though the factory itself is shared.
    return newInstance();
  }

  public static BuildingCodeValidationUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuildingCodeValidationUseCase newInstance() {
    return new BuildingCodeValidationUseCase();
  }

  public static final class InstanceHolder {
    private static final BuildingCodeValidationUseCase_Factory INSTANCE = new BuildingCodeValidationUseCase_Factory();

    private InstanceHolder() {}
  }
}
