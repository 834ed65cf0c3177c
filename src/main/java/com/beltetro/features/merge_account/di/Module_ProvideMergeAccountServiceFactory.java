/*
 * Supplies MergeAccountService by taking a Retrofit instance from its provider and passing it to
 * Module.INSTANCE.provideMergeAccountService. The static provide method rejects a null service
 * with Preconditions.checkNotNullFromProvides, and create builds the factory from a Retrofit
 * provider.
 */
package com.beltetro.features.merge_account.di;

import com.beltetro.features.merge_account.data.datasource.MergeAccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class Module_ProvideMergeAccountServiceFactory implements Factory<MergeAccountService> {
  private final Provider<Retrofit> retrofitProvider;

  public Module_ProvideMergeAccountServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MergeAccountService get() {
    // A Retrofit instance is fetched and a service built on every get; this factory keeps no
    // instance between calls.
    return provideMergeAccountService(retrofitProvider.get());
  }

  public static Module_ProvideMergeAccountServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Module_ProvideMergeAccountServiceFactory(retrofitProvider);
  }

  public static MergeAccountService provideMergeAccountService(Retrofit retrofit) {
    MergeAccountService service = Module.INSTANCE.provideMergeAccountService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
