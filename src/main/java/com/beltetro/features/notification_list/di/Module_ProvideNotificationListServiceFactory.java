/*
 * Dagger factory that turns a Retrofit provider into a NotificationListService. get() resolves
 * Retrofit and passes it to provideNotificationListService, which delegates to Module.INSTANCE and
 * fails with a NullPointerException if the module returns null.
 */
package com.beltetro.features.notification_list.di;

import com.beltetro.features.notification_list.data.datasource.NotificationListService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideNotificationListServiceFactory implements Factory<NotificationListService> {
  private final Provider<Retrofit> retrofitProvider;

  public Module_ProvideNotificationListServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationListService get() {
    return provideNotificationListService(retrofitProvider.get());
  }

  public static Module_ProvideNotificationListServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Module_ProvideNotificationListServiceFactory(retrofitProvider);
  }

  /**
   * Can be called directly when a Retrofit instance is already available, and the same null check
   * still applies.
   */
  public static NotificationListService provideNotificationListService(Retrofit retrofit) {
    NotificationListService service = Module.INSTANCE.provideNotificationListService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
