/*
 * Dagger factory that builds ConfirmPasswordDataValidator with no dependencies; create() hands out
 * one shared factory, while get() constructs a new validator on every call.
 */
package com.beltetro.shared.validator;

import dagger.internal.Factory;

public final class ConfirmPasswordDataValidator_Factory implements Factory<ConfirmPasswordDataValidator> {
  @Override
  public ConfirmPasswordDataValidator get() {
    return newInstance();
  }

  public static ConfirmPasswordDataValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfirmPasswordDataValidator newInstance() {
    return new ConfirmPasswordDataValidator();
  }

  /**
   * Defers creating the shared factory until create() first reads INSTANCE, relying on JVM class
   * initialization to run that construction once.
   */
  public static final class InstanceHolder {
    private static final ConfirmPasswordDataValidator_Factory INSTANCE = new ConfirmPasswordDataValidator_Factory();

    private InstanceHolder() {}
  }
}
