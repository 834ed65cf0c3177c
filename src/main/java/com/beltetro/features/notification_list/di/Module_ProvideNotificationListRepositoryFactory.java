/*
 * Dagger factory that supplies the NotificationListRepository by delegating to Module.INSTANCE. It
 * keeps one provider per dependency: the remote service and the two mappers. get() resolves all
 * three in order and passes them to the static provideNotificationListRepository, which asks the
 * module for the repository and rejects a null result. The constructor and create() only store the
 * providers, so nothing is resolved until get() runs.
 */
package com.beltetro.features.notification_list.di;

import com.beltetro.features.notification_list.data.datasource.NotificationListService;
import com.beltetro.features.notification_list.data.mapper.GetPageableNotificationListMapper;
import com.beltetro.features.notification_list.data.mapper.UpdateIsReadNotificationMapper;
import com.beltetro.features.notification_list.domain.repository.NotificationListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvideNotificationListRepositoryFactory implements Factory<NotificationListRepository> {
  private final Provider<NotificationListService> serviceProvider;

  private final Provider<GetPageableNotificationListMapper> getPageableNotificationListMapperProvider;

  private final Provider<UpdateIsReadNotificationMapper> updateIsReadNotificationMapperProvider;

  public Module_ProvideNotificationListRepositoryFactory(
      Provider<NotificationListService> serviceProvider,
      Provider<GetPageableNotificationListMapper> getPageableNotificationListMapperProvider,
      Provider<UpdateIsReadNotificationMapper> updateIsReadNotificationMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.getPageableNotificationListMapperProvider = getPageableNotificationListMapperProvider;
    this.updateIsReadNotificationMapperProvider = updateIsReadNotificationMapperProvider;
  }

  @Override
  public NotificationListRepository get() {
    // The providers are resolved on every call, so whether the service and mappers are shared
    // between repositories depends on how those providers are bound.
    return provideNotificationListRepository(serviceProvider.get(), getPageableNotificationListMapperProvider.get(), updateIsReadNotificationMapperProvider.get());
  }

  public static Module_ProvideNotificationListRepositoryFactory create(
      Provider<NotificationListService> serviceProvider,
      Provider<GetPageableNotificationListMapper> getPageableNotificationListMapperProvider,
      Provider<UpdateIsReadNotificationMapper> updateIsReadNotificationMapperProvider) {
    return new Module_ProvideNotificationListRepositoryFactory(serviceProvider, getPageableNotificationListMapperProvider, updateIsReadNotificationMapperProvider);
  }

  public static NotificationListRepository provideNotificationListRepository(
      NotificationListService service,
      GetPageableNotificationListMapper getPageableNotificationListMapper,
      UpdateIsReadNotificationMapper updateIsReadNotificationMapper) {
    NotificationListRepository repository = Module.INSTANCE.provideNotificationListRepository(service, getPageableNotificationListMapper, updateIsReadNotificationMapper);
    // If the module returns null, this throws a NullPointerException instead of letting null into
    // the dependency graph.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
