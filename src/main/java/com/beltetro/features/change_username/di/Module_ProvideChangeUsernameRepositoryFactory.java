/*
 * Supplies the change-username repository to the dependency graph. get pulls one service,
 * converter helper and request mapper from its providers, hands them to
 * Module.INSTANCE.provideChangeUsernameRepository and returns the result after a non-null check.
 * create and the constructor only store the providers, so no dependency is resolved until get is
 * called.
 */
package com.beltetro.features.change_username.di;

import com.beltetro.features.change_username.data.datasource.ChangeUsernameService;
import com.beltetro.features.change_username.data.mapper.UpdateChangeUsernameMapper;
import com.beltetro.features.change_username.domain.repository.ChangeUsernameRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvideChangeUsernameRepositoryFactory implements Factory<ChangeUsernameRepository> {
  private final Provider<ChangeUsernameService> serviceProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  private final Provider<UpdateChangeUsernameMapper> updateChangeUsernameRequestMapperProvider;

  public Module_ProvideChangeUsernameRepositoryFactory(
      Provider<ChangeUsernameService> serviceProvider,
      Provider<ConverterHelper> converterHelperProvider,
      Provider<UpdateChangeUsernameMapper> updateChangeUsernameRequestMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.converterHelperProvider = converterHelperProvider;
    this.updateChangeUsernameRequestMapperProvider = updateChangeUsernameRequestMapperProvider;
  }

  @Override
  public ChangeUsernameRepository get() {
    // Each call asks all three providers again, so whether the repository or its parts are shared
    // depends on how those providers are scoped.
    return provideChangeUsernameRepository(serviceProvider.get(), converterHelperProvider.get(), updateChangeUsernameRequestMapperProvider.get());
  }

  public static Module_ProvideChangeUsernameRepositoryFactory create(
      Provider<ChangeUsernameService> serviceProvider,
      Provider<ConverterHelper> converterHelperProvider,
      Provider<UpdateChangeUsernameMapper> updateChangeUsernameRequestMapperProvider) {
    return new Module_ProvideChangeUsernameRepositoryFactory(serviceProvider, converterHelperProvider, updateChangeUsernameRequestMapperProvider);
  }

  /**
   * Usable without a factory instance when the three dependencies are already at hand.
   */
  public static ChangeUsernameRepository provideChangeUsernameRepository(
      ChangeUsernameService service, ConverterHelper converterHelper,
      UpdateChangeUsernameMapper updateChangeUsernameRequestMapper) {
    ChangeUsernameRepository repository = Module.INSTANCE.provideChangeUsernameRepository(service, converterHelper, updateChangeUsernameRequestMapper);
    // Throws if the module returns null, so callers of this method never receive a null
    // repository.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
