/*
 * Dagger factory for a ProfileService built from Retrofit. get fetches a Retrofit from the stored
 * provider and calls the static provideProfileService. That method delegates to
 * provideProfileService on the Module singleton and throws through checkNotNullFromProvides if it
 * returns null. Callers that already hold a Retrofit can use the static method without a factory.
 */
package com.beltetro.features.profile.di;

import com.beltetro.features.profile.data.datasource.remote.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideProfileServiceFactory implements Factory<ProfileService> {
  private final Provider<Retrofit> retrofitProvider;

  public Module_ProvideProfileServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    return provideProfileService(retrofitProvider.get());
  }

  public static Module_ProvideProfileServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new Module_ProvideProfileServiceFactory(retrofitProvider);
  }

  public static ProfileService provideProfileService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.provideProfileService(retrofit));
  }
}
