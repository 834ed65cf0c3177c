/*
 * Provides the EncryptionHelper returned by HelperModule.provideEncryptionHelper and takes nothing
 * in. Since the factory carries no state, create() hands back the lazily created InstanceHolder
 * singleton. The helper itself is not cached here, and a null helper triggers
 * NullPointerException.
 */
package com.beltetro.core.di;

import com.beltetro.shared.interfaces.EncryptionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperModule_ProvideEncryptionHelperFactory implements Factory<EncryptionHelper> {
  @Override
  public EncryptionHelper get() {
    return provideEncryptionHelper();
  }

  public static HelperModule_ProvideEncryptionHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EncryptionHelper provideEncryptionHelper() {
    EncryptionHelper helper = HelperModule.INSTANCE.provideEncryptionHelper();
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }

  public static final class InstanceHolder {
    private static final HelperModule_ProvideEncryptionHelperFactory INSTANCE = new HelperModule_ProvideEncryptionHelperFactory();

    private InstanceHolder() {}
  }
}
