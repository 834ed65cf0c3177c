/*
 * Dagger factory that produces the HouseholdService. It hands the Retrofit instance from its
 * provider to Module.INSTANCE.provideHouseholdService and refuses a null result.
 */
package com.beltetro.features.household.di;

import com.beltetro.features.household.data.datasource.HouseholdService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideHouseholdServiceFactory implements Factory<HouseholdService> {
  private final Provider<Retrofit> retrofitProvider;

  public Module_ProvideHouseholdServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HouseholdService get() {
    // The Retrofit provider is read on every call; whether repeated calls share one service
    // depends on that provider and on any scoping applied where this factory is used.
    return provideHouseholdService(retrofitProvider.get());
  }

  public static Module_ProvideHouseholdServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Module_ProvideHouseholdServiceFactory(retrofitProvider);
  }

  public static HouseholdService provideHouseholdService(Retrofit retrofit) {
    HouseholdService service = Module.INSTANCE.provideHouseholdService(retrofit);
    // Throws a NullPointerException if the module returns null, so get never yields a null
    // service.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
