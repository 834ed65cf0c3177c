/*
 * Makes ToolEquipmentNameDataValidator objects, which take no dependencies. create always hands
 * back one shared factory, and each get still builds a new validator.
 */
package com.beltetro.features.workpermit.domain.validator;

import dagger.internal.Factory;

public final class ToolEquipmentNameDataValidator_Factory implements Factory<ToolEquipmentNameDataValidator> {
  @Override
  public ToolEquipmentNameDataValidator get() {
    return newInstance();
  }

  public static ToolEquipmentNameDataValidator_Factory create() {
    // One factory is enough because it carries no fields, so every call returns the same object.
    return InstanceHolder.INSTANCE;
  }

  public static ToolEquipmentNameDataValidator newInstance() {
    return new ToolEquipmentNameDataValidator();
  }

  /**
   * Loaded only when create first touches it, which delays building the shared factory until then
   * and builds it once.
   */
  public static final class InstanceHolder {
    private static final ToolEquipmentNameDataValidator_Factory INSTANCE = new ToolEquipmentNameDataValidator_Factory();

    private InstanceHolder() {}
  }
}
