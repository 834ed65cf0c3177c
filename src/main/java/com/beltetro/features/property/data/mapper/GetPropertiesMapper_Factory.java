/*
 * Supplies GetPropertiesMapper instances through a single shared factory, while every get or
 * newInstance call builds a new mapper.
 */
package com.beltetro.features.property.data.mapper;

import dagger.internal.Factory;

public final class GetPropertiesMapper_Factory implements Factory<GetPropertiesMapper> {
  @Override
  public GetPropertiesMapper get() {
    return newInstance();
  }

  public static GetPropertiesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetPropertiesMapper newInstance() {
    return new GetPropertiesMapper();
  }

  /**
   * The JVM sets INSTANCE when this nested class is first used, which happens in create, so the
   * shared factory is made once and lazily.
   */
  public static final class InstanceHolder {
    private static final GetPropertiesMapper_Factory INSTANCE = new GetPropertiesMapper_Factory();

    private InstanceHolder() {
    }
  }
}
