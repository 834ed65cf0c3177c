/*
 * Provides HelperModule's QRCodeHelper with no dependencies. create() returns the one factory kept
 * in InstanceHolder. get() goes through the static method, so the module runs on each request, and
 * a null result raises NullPointerException.
 */
package com.beltetro.core.di;

import com.beltetro.shared.interfaces.QRCodeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperModule_ProvideQRCodeHelperFactory implements Factory<QRCodeHelper> {
  @Override
  public QRCodeHelper get() {
    return provideQRCodeHelper();
  }

  public static HelperModule_ProvideQRCodeHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QRCodeHelper provideQRCodeHelper() {
    QRCodeHelper helper = HelperModule.INSTANCE.provideQRCodeHelper();
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }

  public static final class InstanceHolder {
    private static final HelperModule_ProvideQRCodeHelperFactory INSTANCE = new HelperModule_ProvideQRCodeHelperFactory();

    private InstanceHolder() {}
  }
}
