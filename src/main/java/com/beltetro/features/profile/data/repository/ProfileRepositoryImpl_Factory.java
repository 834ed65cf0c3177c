/*
 * Dagger factory for ProfileRepositoryImpl. create wraps a ProfileService provider, and each get
 * fetches a service from it and passes it to newInstance, which calls the ProfileRepositoryImpl
 * constructor directly. No module method or Preconditions check is involved here.
 */
package com.beltetro.features.profile.data.repository;

import com.beltetro.features.profile.data.datasource.remote.ProfileService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepositoryImpl_Factory implements Factory<ProfileRepositoryImpl> {
  private final Provider<ProfileService> apiProvider;

  public ProfileRepositoryImpl_Factory(Provider<ProfileService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static ProfileRepositoryImpl_Factory create(Provider<ProfileService> apiProvider) {
    return new ProfileRepositoryImpl_Factory(apiProvider);
  }

  public static ProfileRepositoryImpl newInstance(ProfileService api) {
    return new ProfileRepositoryImpl(api);
  }
}
