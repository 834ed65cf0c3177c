/*
 * Dagger factory for UpdateIsReadNotificationMapper, which takes no dependencies. create() always
 * returns one shared factory, while each get() builds a new mapper.
 */
package com.beltetro.features.notification_list.data.mapper;

import dagger.internal.Factory;

public final class UpdateIsReadNotificationMapper_Factory implements Factory<UpdateIsReadNotificationMapper> {
  @Override
  public UpdateIsReadNotificationMapper get() {
    return newInstance();
  }

  public static UpdateIsReadNotificationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateIsReadNotificationMapper newInstance() {
    return new UpdateIsReadNotificationMapper();
  }

  /**
   * The JVM initialises the holder's static field on first access, so the single factory is
   * created lazily and thread-safely.
   */
  public static final class InstanceHolder {
    private static final UpdateIsReadNotificationMapper_Factory INSTANCE = new UpdateIsReadNotificationMapper_Factory();

    private InstanceHolder() {
    }
  }
}
