/*
 * Supplies AnnouncementDetailsService by passing the Retrofit instance from its provider to
 * Module.INSTANCE.provideAnnouncementDetailsService. The static method can also be called directly
 * with a Retrofit. On both paths a null service is rejected by checkNotNullFromProvides rather
 * than returned.
 */
package com.beltetro.features.announcement.di;

import com.beltetro.features.announcement.data.datasource.AnnouncementDetailsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideAnnouncementDetailsServiceFactory implements Factory<AnnouncementDetailsService> {
  private final Provider<Retrofit> retrofitProvider;

  public Module_ProvideAnnouncementDetailsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnnouncementDetailsService get() {
    // Retrofit is resolved on each get call, not when the factory is constructed.
    return provideAnnouncementDetailsService(retrofitProvider.get());
  }

  public static Module_ProvideAnnouncementDetailsServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Module_ProvideAnnouncementDetailsServiceFactory(retrofitProvider);
  }

  public static AnnouncementDetailsService provideAnnouncementDetailsService(Retrofit retrofit) {
    AnnouncementDetailsService service = Module.INSTANCE.provideAnnouncementDetailsService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
