/*
 * Dagger factory that produces a ChangePasswordRepository from a ChangePasswordService, a
 * ConverterHelper and an UpdateChangePasswordMapper, each taken from its own Provider. get()
 * resolves all three in that order on every call and passes them to the static
 * provideChangePasswordRepository. That method delegates to Module.INSTANCE and rejects a null
 * result before returning.
 */
package com.beltetro.features.change_password.di;

import com.beltetro.features.change_password.data.datasource.ChangePasswordService;
import com.beltetro.features.change_password.data.mapper.UpdateChangePasswordMapper;
import com.beltetro.features.change_password.domain.repository.ChangePasswordRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvideChangePasswordRepositoryFactory implements Factory<ChangePasswordRepository> {
  private final Provider<ChangePasswordService> serviceProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  /**
   * Supplies the third argument of the module method, the mapper that turns change-password input
   * into the request form.
   */
  private final Provider<UpdateChangePasswordMapper> updateChangePasswordRequestMapperProvider;

  public Module_ProvideChangePasswordRepositoryFactory(
      Provider<ChangePasswordService> serviceProvider,
      Provider<ConverterHelper> converterHelperProvider,
      Provider<UpdateChangePasswordMapper> updateChangePasswordRequestMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.converterHelperProvider = converterHelperProvider;
    this.updateChangePasswordRequestMapperProvider = updateChangePasswordRequestMapperProvider;
  }

  @Override
  public ChangePasswordRepository get() {
    // Every call asks each provider again, so whether instances are shared across calls depends on
    // how those providers are scoped.
    return provideChangePasswordRepository(serviceProvider.get(), converterHelperProvider.get(), updateChangePasswordRequestMapperProvider.get());
  }

  public static Module_ProvideChangePasswordRepositoryFactory create(
      Provider<ChangePasswordService> serviceProvider,
      Provider<ConverterHelper> converterHelperProvider,
      Provider<UpdateChangePasswordMapper> updateChangePasswordRequestMapperProvider) {
    return new Module_ProvideChangePasswordRepositoryFactory(serviceProvider, converterHelperProvider, updateChangePasswordRequestMapperProvider);
  }

  public static ChangePasswordRepository provideChangePasswordRepository(
      ChangePasswordService service, ConverterHelper converterHelper,
      UpdateChangePasswordMapper updateChangePasswordRequestMapper) {
    ChangePasswordRepository repository = Module.INSTANCE.provideChangePasswordRepository(service, converterHelper, updateChangePasswordRequestMapper);
    // A null repository from the module throws NullPointerException here, so callers never receive
    // null.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
