/*
 * Creates SupplyMaterialNameDataValidator objects, which need no dependencies. create always
 * returns one shared factory, and each get still makes a new validator.
 */
package com.beltetro.features.workpermit.domain.validator;

import dagger.internal.Factory;

public final class SupplyMaterialNameDataValidator_Factory implements Factory<SupplyMaterialNameDataValidator> {
  @Override
  public SupplyMaterialNameDataValidator get() {
    return newInstance();
  }

  public static SupplyMaterialNameDataValidator_Factory create() {
    // Returns the same factory on every call, since it holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static SupplyMaterialNameDataValidator newInstance() {
    return new SupplyMaterialNameDataValidator();
  }

  /**
   * The JVM initialises this class on its first use, so the shared factory is built lazily and
   * only once.
   */
  public static final class InstanceHolder {
    private static final SupplyMaterialNameDataValidator_Factory INSTANCE = new SupplyMaterialNameDataValidator_Factory();

    private InstanceHolder() {}
  }
}
