/*
 * Supplies AnnouncementDetailsRepository to the Dagger graph by delegating to the provider method
 * on Module.INSTANCE. get pulls the service and then the mapper from their providers and hands
 * both to the static provideAnnouncementDetailsRepository, which rejects a null result. create
 * wraps the two providers without resolving them, so nothing is built until get runs.
 */
package com.beltetro.features.announcement.di;

import com.beltetro.features.announcement.data.datasource.AnnouncementDetailsService;
import com.beltetro.features.announcement.data.mapper.GetAnnouncementDetailsMapper;
import com.beltetro.features.announcement.domain.repository.AnnouncementDetailsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvideAnnouncementDetailsRepositoryFactory implements Factory<AnnouncementDetailsRepository> {
  private final Provider<AnnouncementDetailsService> serviceProvider;

  private final Provider<GetAnnouncementDetailsMapper> announcementDetailsMapperProvider;

  public Module_ProvideAnnouncementDetailsRepositoryFactory(
      Provider<AnnouncementDetailsService> serviceProvider,
      Provider<GetAnnouncementDetailsMapper> announcementDetailsMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.announcementDetailsMapperProvider = announcementDetailsMapperProvider;
  }

  @Override
  public AnnouncementDetailsRepository get() {
    // Both providers are queried on every get, and this class keeps no cached repository, so
    // whether the same instance comes back depends only on what the module method returns.
    return provideAnnouncementDetailsRepository(serviceProvider.get(), announcementDetailsMapperProvider.get());
  }

  public static Module_ProvideAnnouncementDetailsRepositoryFactory create(
      Provider<AnnouncementDetailsService> serviceProvider,
      Provider<GetAnnouncementDetailsMapper> announcementDetailsMapperProvider) {
    return new Module_ProvideAnnouncementDetailsRepositoryFactory(serviceProvider, announcementDetailsMapperProvider);
  }

  public static AnnouncementDetailsRepository provideAnnouncementDetailsRepository(
      AnnouncementDetailsService service, GetAnnouncementDetailsMapper announcementDetailsMapper) {
    AnnouncementDetailsRepository repository = Module.INSTANCE.provideAnnouncementDetailsRepository(service, announcementDetailsMapper);
    // A null from the module method ends here with an exception and never reaches an injection
    // site.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
