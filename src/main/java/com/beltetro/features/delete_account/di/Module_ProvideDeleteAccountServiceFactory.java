/*
 * Dagger factory for DeleteAccountService. get takes a Retrofit from retrofitProvider and passes
 * it to provideDeleteAccountService, which obtains the service from Module.INSTANCE and throws if
 * that is null. create and the static provide method let callers skip get when they already hold a
 * provider or a Retrofit.
 */
package com.beltetro.features.delete_account.di;

import com.beltetro.features.delete_account.data.datasource.remote.DeleteAccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideDeleteAccountServiceFactory implements Factory<DeleteAccountService> {
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public DeleteAccountService get() {
    return provideDeleteAccountService(retrofitProvider.get());
  }

  public Module_ProvideDeleteAccountServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static Module_ProvideDeleteAccountServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Module_ProvideDeleteAccountServiceFactory(retrofitProvider);
  }

  public static DeleteAccountService provideDeleteAccountService(Retrofit retrofit) {
    DeleteAccountService service = Module.INSTANCE.provideDeleteAccountService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
