/*
 * Exposes the module's ElectronicHistoryService binding as a Factory: get asks the Retrofit
 * provider for an instance and hands it to the static provide method, which calls Module.INSTANCE
 * and rejects a null result.
 */
package com.beltetro.features.electronic_history.di;

import com.beltetro.features.electronic_history.data.datasource.remote.ElectronicHistoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideElectronicHistoryServiceFactory implements Factory<ElectronicHistoryService> {
  private final Provider<Retrofit> retrofitProvider;

  public Module_ProvideElectronicHistoryServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ElectronicHistoryService get() {
    return provideElectronicHistoryService(retrofitProvider.get());
  }

  public static Module_ProvideElectronicHistoryServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Module_ProvideElectronicHistoryServiceFactory(retrofitProvider);
  }

  /**
   * Module.INSTANCE is the module's single object, so turning Retrofit into a service stays inside
   * that module, and this method adds only the null check.
   */
  public static ElectronicHistoryService provideElectronicHistoryService(Retrofit retrofit) {
    ElectronicHistoryService service = Module.INSTANCE.provideElectronicHistoryService(retrofit);
    // Fails if the module provided null
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
