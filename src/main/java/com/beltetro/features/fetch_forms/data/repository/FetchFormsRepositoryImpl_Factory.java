/*
 * Builds FetchFormsRepositoryImpl from a FetchFormsService held behind a Provider. create wraps
 * that provider in a factory, and get pulls a service from it and hands the service to
 * newInstance.
 */
package com.beltetro.features.fetch_forms.data.repository;

import com.beltetro.features.fetch_forms.data.datasource.remote.FetchFormsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchFormsRepositoryImpl_Factory implements Factory<FetchFormsRepositoryImpl> {
  private final Provider<FetchFormsService> apiProvider;

  public FetchFormsRepositoryImpl_Factory(Provider<FetchFormsService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FetchFormsRepositoryImpl get() {
    // The provider is asked again on every get call, so whether the service is shared depends on
    // how that provider is scoped.
    return newInstance(apiProvider.get());
  }

  public static FetchFormsRepositoryImpl_Factory create(Provider<FetchFormsService> apiProvider) {
    return new FetchFormsRepositoryImpl_Factory(apiProvider);
  }

  public static FetchFormsRepositoryImpl newInstance(FetchFormsService api) {
    return new FetchFormsRepositoryImpl(api);
  }
}
