/*
 * Provides the ValidationHelper made by HelperModule and takes no inputs. The factory has no
 * state, so create() reuses the single instance in InstanceHolder. Each get() calls the module
 * again, and a null return becomes a NullPointerException instead of being injected.
 */
package com.beltetro.core.di;

import com.beltetro.shared.interfaces.ValidationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperModule_ProvideValidationHelperFactory implements Factory<ValidationHelper> {
  @Override
  public ValidationHelper get() {
    return provideValidationHelper();
  }

  public static HelperModule_ProvideValidationHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidationHelper provideValidationHelper() {
    ValidationHelper helper = HelperModule.INSTANCE.provideValidationHelper();
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }

  public static final class InstanceHolder {
    private static final HelperModule_ProvideValidationHelperFactory INSTANCE = new HelperModule_ProvideValidationHelperFactory();

    private InstanceHolder() {}
  }
}
