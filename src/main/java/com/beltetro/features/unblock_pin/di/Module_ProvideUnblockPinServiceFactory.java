/*
 * Supplies an UnblockPinService to Dagger by drawing a Retrofit from the held provider each time
 * get() runs and asking the module singleton to build the service with it. create() just wraps the
 * provider in a new factory, so the Retrofit is not requested until get().
 */
package com.beltetro.features.unblock_pin.di;

import com.beltetro.features.unblock_pin.data.datasource.UnblockPinService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideUnblockPinServiceFactory implements Factory<UnblockPinService> {
  private final Provider<Retrofit> retrofitProvider;

  public Module_ProvideUnblockPinServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UnblockPinService get() {
    return provideUnblockPinService(retrofitProvider.get());
  }

  public static Module_ProvideUnblockPinServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Module_ProvideUnblockPinServiceFactory(retrofitProvider);
  }

  /**
   * Shared by get() and direct callers, so both routes apply the same
   * Preconditions.checkNotNullFromProvides step before returning.
   */
  public static UnblockPinService provideUnblockPinService(Retrofit retrofit) {
    // A null here makes the next line throw instead of passing null onward.
    UnblockPinService service = Module.INSTANCE.provideUnblockPinService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
