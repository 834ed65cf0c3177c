/*
 * Provides the BitmapHelper made by HelperModule and takes no inputs. create() reuses the one
 * factory in InstanceHolder instead of allocating a new one. Each get() calls the module anew, and
 * a null result throws NullPointerException rather than being injected.
 */
package com.beltetro.core.di;

import com.beltetro.shared.interfaces.BitmapHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperModule_ProvideBitmapHelperFactory implements Factory<BitmapHelper> {
  @Override
  public BitmapHelper get() {
    return provideBitmapHelper();
  }

  public static HelperModule_ProvideBitmapHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BitmapHelper provideBitmapHelper() {
    BitmapHelper helper = HelperModule.INSTANCE.provideBitmapHelper();
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }

  public static final class InstanceHolder {
    private static final HelperModule_ProvideBitmapHelperFactory INSTANCE = new HelperModule_ProvideBitmapHelperFactory();

    private InstanceHolder() {}
  }
}
