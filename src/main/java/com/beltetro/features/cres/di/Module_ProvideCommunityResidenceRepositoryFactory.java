/*
 * Dagger factory that builds the CommunityResidenceRepository binding. get pulls a
 * CommunityResidenceService and an EncryptionHelper from their providers and passes them to the
 * static provideCommunityResidenceRepository, which delegates to Module.INSTANCE and rejects a
 * null result. The static create and provide methods let callers build the factory or the
 * repository without going through get. Nothing is cached here, so each get call asks both
 * providers and the module again.
 */
package com.beltetro.features.cres.di;

import com.beltetro.features.cres.data.datasource.CommunityResidenceService;
import com.beltetro.features.cres.domain.repository.CommunityResidenceRepository;
import com.beltetro.shared.interfaces.EncryptionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvideCommunityResidenceRepositoryFactory implements Factory<CommunityResidenceRepository> {
  private final Provider<CommunityResidenceService> serviceProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  @Override
  public CommunityResidenceRepository get() {
    return provideCommunityResidenceRepository(serviceProvider.get(), encryptionHelperProvider.get());
  }

  public Module_ProvideCommunityResidenceRepositoryFactory(
      Provider<CommunityResidenceService> serviceProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  public static Module_ProvideCommunityResidenceRepositoryFactory create(
      Provider<CommunityResidenceService> serviceProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    return new Module_ProvideCommunityResidenceRepositoryFactory(serviceProvider, encryptionHelperProvider);
  }

  public static CommunityResidenceRepository provideCommunityResidenceRepository(
      CommunityResidenceService service, EncryptionHelper encryptionHelper) {
    CommunityResidenceRepository repository = Module.INSTANCE.provideCommunityResidenceRepository(service, encryptionHelper);
    // checkNotNullFromProvides throws NullPointerException if the module returned null, so no
    // caller receives a null repository.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
