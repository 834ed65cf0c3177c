/*
 * Dagger factory for QRCodeHelperImpl, which needs no dependencies, so create hands out one shared
 * factory held in a lazily initialised holder class.
 */
package com.beltetro.shared.helpers;

import dagger.internal.Factory;

public final class QRCodeHelperImpl_Factory implements Factory<QRCodeHelperImpl> {
  @Override
  public QRCodeHelperImpl get() {
    return newInstance();
  }

  public static QRCodeHelperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Still builds a new helper on each call, because only the factory is shared.
   */
  public static QRCodeHelperImpl newInstance() {
    return new QRCodeHelperImpl();
  }

  public static final class InstanceHolder {
    private static final QRCodeHelperImpl_Factory INSTANCE = new QRCodeHelperImpl_Factory();

    private InstanceHolder() {}
  }
}
