/*
 * Supplies FetchFormsMapper objects to dependency injection: get and newInstance each build a new
 * mapper, while create returns one shared factory.
 */
package com.beltetro.features.fetch_forms.data.mapper;

import dagger.internal.Factory;

public final class FetchFormsMapper_Factory implements Factory<FetchFormsMapper> {
  @Override
  public FetchFormsMapper get() {
    return newInstance();
  }

  public static FetchFormsMapper_Factory create() {
    // The holder class is loaded only on first use, so INSTANCE is built once and lazily.
    return InstanceHolder.INSTANCE;
  }

  public static FetchFormsMapper newInstance() {
    return new FetchFormsMapper();
  }

  public static final class InstanceHolder {
    private static final FetchFormsMapper_Factory INSTANCE = new FetchFormsMapper_Factory();

    private InstanceHolder() {}
  }
}
