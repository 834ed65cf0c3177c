/*
 * Returns the SanitizeHelper from HelperModule.provideSanitizeHelper and needs no inputs. A single
 * stateless factory is shared through InstanceHolder. Each get() calls the module again and fails
 * with NullPointerException if it yields null.
 */
package com.beltetro.core.di;

import com.beltetro.shared.interfaces.SanitizeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperModule_ProvideSanitizeHelperFactory implements Factory<SanitizeHelper> {
  @Override
  public SanitizeHelper get() {
    return provideSanitizeHelper();
  }

  public static HelperModule_ProvideSanitizeHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SanitizeHelper provideSanitizeHelper() {
    SanitizeHelper helper = HelperModule.INSTANCE.provideSanitizeHelper();
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }

  public static final class InstanceHolder {
    private static final HelperModule_ProvideSanitizeHelperFactory INSTANCE = new HelperModule_ProvideSanitizeHelperFactory();

    private InstanceHolder() {}
  }
}
