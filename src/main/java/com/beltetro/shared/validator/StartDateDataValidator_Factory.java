/*
 * Dagger factory that builds StartDateDataValidator with no dependencies; create() returns one
 * shared factory, and get() constructs a new validator on every call.
 */
package com.beltetro.shared.validator;

import dagger.internal.Factory;

public final class StartDateDataValidator_Factory implements Factory<StartDateDataValidator> {
  @Override
  public StartDateDataValidator get() {
    return newInstance();
  }

  public static StartDateDataValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StartDateDataValidator newInstance() {
    return new StartDateDataValidator();
  }

  /**
   * Holds the shared factory, created on first access by JVM class initialization, which runs that
   * construction once.
   */
  public static final class InstanceHolder {
    private static final StartDateDataValidator_Factory INSTANCE = new StartDateDataValidator_Factory();

    private InstanceHolder() {}
  }
}
