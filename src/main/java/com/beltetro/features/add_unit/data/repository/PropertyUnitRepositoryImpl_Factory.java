/*
 * Supplies PropertyUnitRepositoryImpl to Dagger. On each get it pulls a PropertyUnitService from
 * its provider and passes it to the repository constructor through newInstance. create wraps a
 * provider in a new factory without resolving it.
 */
package com.beltetro.features.add_unit.data.repository;

import com.beltetro.features.add_unit.data.datasource.remote.PropertyUnitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertyUnitRepositoryImpl_Factory implements Factory<PropertyUnitRepositoryImpl> {
  private final Provider<PropertyUnitService> apiProvider;

  public PropertyUnitRepositoryImpl_Factory(Provider<PropertyUnitService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PropertyUnitRepositoryImpl get() {
    // A new repository is built on every call, and no instance is kept in this factory.
    return newInstance(apiProvider.get());
  }

  public static PropertyUnitRepositoryImpl_Factory create(
      Provider<PropertyUnitService> apiProvider) {
    return new PropertyUnitRepositoryImpl_Factory(apiProvider);
  }

  public static PropertyUnitRepositoryImpl newInstance(PropertyUnitService api) {
    return new PropertyUnitRepositoryImpl(api);
  }
}
