/*
 * Dagger factory for PropertyCodeValidationUseCase, which takes no constructor arguments, so
 * create can return one shared factory.
 */
package com.beltetro.shared.use_case;

import dagger.internal.Factory;

public final class PropertyCodeValidationUseCase_Factory implements Factory<PropertyCodeValidationUseCase> {
  @Override
  public PropertyCodeValidationUseCase get() {
    return newInstance();
  }

  public static PropertyCodeValidationUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PropertyCodeValidationUseCase newInstance() {
    return new PropertyCodeValidationUseCase();
  }

  /**
   * The JVM initialises INSTANCE the first time create reads it, because a nested class is only
   * loaded on first use.
   */
  public static final class InstanceHolder {
    private static final PropertyCodeValidationUseCase_Factory INSTANCE = new PropertyCodeValidationUseCase_Factory();

    private InstanceHolder() {}
  }
}
