/*
 * Dagger factory for PageableHouseholdMapper, whose only dependency is an EncryptionHelper. get
 * resolves the provider and passes the value to newInstance, creating a new mapper on every call.
 */
package com.beltetro.features.household.data.mapper;

import com.beltetro.shared.interfaces.EncryptionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageableHouseholdMapper_Factory implements Factory<PageableHouseholdMapper> {
  private final Provider<EncryptionHelper> encryptionHelperProvider;

  public PageableHouseholdMapper_Factory(Provider<EncryptionHelper> encryptionHelperProvider) {
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public PageableHouseholdMapper get() {
    return newInstance(encryptionHelperProvider.get());
  }

  public static PageableHouseholdMapper_Factory create(
      Provider<EncryptionHelper> encryptionHelperProvider) {
    return new PageableHouseholdMapper_Factory(encryptionHelperProvider);
  }

  /**
   * Constructs the mapper from an already resolved helper without touching any provider.
   */
  public static PageableHouseholdMapper newInstance(EncryptionHelper encryptionHelper) {
    return new PageableHouseholdMapper(encryptionHelper);
  }
}
