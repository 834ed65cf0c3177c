/*
 * Builds ElectronicHistoryRepositoryImpl around an ElectronicHistoryService taken from a provider:
 * get fetches the service and forwards it to newInstance, which calls the constructor.
 */
package com.beltetro.features.electronic_history.data.repository;

import com.beltetro.features.electronic_history.data.datasource.remote.ElectronicHistoryService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ElectronicHistoryRepositoryImpl_Factory implements Factory<ElectronicHistoryRepositoryImpl> {
  private final Provider<ElectronicHistoryService> apiProvider;

  public ElectronicHistoryRepositoryImpl_Factory(Provider<ElectronicHistoryService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ElectronicHistoryRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static ElectronicHistoryRepositoryImpl_Factory create(
      Provider<ElectronicHistoryService> apiProvider) {
    return new ElectronicHistoryRepositoryImpl_Factory(apiProvider);
  }

  /**
   * Static path for callers that already hold a service; it skips the provider but still makes a
   * new repository on each call.
   */
  public static ElectronicHistoryRepositoryImpl newInstance(ElectronicHistoryService api) {
    return new ElectronicHistoryRepositoryImpl(api);
  }
}
