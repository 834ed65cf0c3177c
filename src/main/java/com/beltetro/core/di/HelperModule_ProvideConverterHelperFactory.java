/*
 * Delivers the ConverterHelper from HelperModule.provideConverterHelper and has no dependencies.
 * The factory has no fields, so create() can return the single copy stored in InstanceHolder.
 * get() delegates to the static method, which rejects a null result with NullPointerException.
 */
package com.beltetro.core.di;

import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperModule_ProvideConverterHelperFactory implements Factory<ConverterHelper> {
  @Override
  public ConverterHelper get() {
    return provideConverterHelper();
  }

  public static HelperModule_ProvideConverterHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConverterHelper provideConverterHelper() {
    ConverterHelper helper = HelperModule.INSTANCE.provideConverterHelper();
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }

  public static final class InstanceHolder {
    private static final HelperModule_ProvideConverterHelperFactory INSTANCE = new HelperModule_ProvideConverterHelperFactory();

    private InstanceHolder() {}
  }
}
