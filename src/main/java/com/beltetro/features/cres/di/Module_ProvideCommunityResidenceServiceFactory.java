/*
 * Dagger factory for CommunityResidenceService. get takes a Retrofit from its provider and passes
 * it to provideCommunityResidenceService, which asks Module.INSTANCE for the service and fails on
 * null. Nothing is cached here, so every get call repeats both steps.
 */
package com.beltetro.features.cres.di;

import com.beltetro.features.cres.data.datasource.CommunityResidenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideCommunityResidenceServiceFactory implements Factory<CommunityResidenceService> {
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public CommunityResidenceService get() {
    return provideCommunityResidenceService(retrofitProvider.get());
  }

  public Module_ProvideCommunityResidenceServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static Module_ProvideCommunityResidenceServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Module_ProvideCommunityResidenceServiceFactory(retrofitProvider);
  }

  public static CommunityResidenceService provideCommunityResidenceService(Retrofit retrofit) {
    CommunityResidenceService service = Module.INSTANCE.provideCommunityResidenceService(retrofit);
    // Fails with NullPointerException rather than handing a null service to its consumers.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
