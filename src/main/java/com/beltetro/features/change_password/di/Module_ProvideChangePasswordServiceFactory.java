/*
 * Dagger factory that builds a ChangePasswordService by passing a Retrofit instance from its
 * Provider to Module.INSTANCE.provideChangePasswordService.
 */
package com.beltetro.features.change_password.di;

import com.beltetro.features.change_password.data.datasource.ChangePasswordService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideChangePasswordServiceFactory implements Factory<ChangePasswordService> {
  private final Provider<Retrofit> retrofitProvider;

  public Module_ProvideChangePasswordServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChangePasswordService get() {
    // The Retrofit provider is asked on every get(), because this class caches nothing itself.
    return provideChangePasswordService(retrofitProvider.get());
  }

  public static Module_ProvideChangePasswordServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Module_ProvideChangePasswordServiceFactory(retrofitProvider);
  }

  public static ChangePasswordService provideChangePasswordService(Retrofit retrofit) {
    ChangePasswordService service = Module.INSTANCE.provideChangePasswordService(retrofit);
    // A null service from the module fails here with NullPointerException instead of failing later
    // at a call site.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
