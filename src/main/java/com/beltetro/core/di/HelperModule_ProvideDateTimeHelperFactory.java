/*
 * Supplies HelperModule's DateTimeHelper with no inputs. One shared factory lives in
 * InstanceHolder, and create() returns it. Every get() makes a new module call, and
 * checkNotNullFromProvides turns a null return into NullPointerException.
 */
package com.beltetro.core.di;

import com.beltetro.shared.interfaces.DateTimeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperModule_ProvideDateTimeHelperFactory implements Factory<DateTimeHelper> {
  @Override
  public DateTimeHelper get() {
    return provideDateTimeHelper();
  }

  public static HelperModule_ProvideDateTimeHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateTimeHelper provideDateTimeHelper() {
    DateTimeHelper helper = HelperModule.INSTANCE.provideDateTimeHelper();
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }

  public static final class InstanceHolder {
    private static final HelperModule_ProvideDateTimeHelperFactory INSTANCE = new HelperModule_ProvideDateTimeHelperFactory();

    private InstanceHolder() {}
  }
}
