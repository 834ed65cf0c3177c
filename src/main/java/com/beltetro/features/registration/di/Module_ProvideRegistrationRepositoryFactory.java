/*
 * Supplies the RegistrationRepository interface by resolving a RegistrationService and the two
 * registration mappers and passing them to Module.INSTANCE.provideRegistrationRepository. Its
 * inputs match those of RegistrationRepositoryImpl_Factory, but the returned object is whatever
 * the module method builds. That object is checked for null before it leaves. get() resolves all
 * three providers on each call and routes through the static provideRegistrationRepository.
 */
package com.beltetro.features.registration.di;

import com.beltetro.features.registration.data.datasource.remote.RegistrationService;
import com.beltetro.features.registration.data.mapper.CheckExistingEmailAndUsernameMapper;
import com.beltetro.features.registration.data.mapper.RegisterUserRequestMapper;
import com.beltetro.features.registration.domain.repository.RegistrationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvideRegistrationRepositoryFactory implements Factory<RegistrationRepository> {
  /**
   * Like the other provider fields, this is resolved lazily inside get() rather than at
   * construction.
   */
  private final Provider<RegistrationService> serviceProvider;

  private final Provider<RegisterUserRequestMapper> registerUserRequestMapperProvider;

  private final Provider<CheckExistingEmailAndUsernameMapper> checkExistingEmailAndUsernameMapperProvider;

  public Module_ProvideRegistrationRepositoryFactory(Provider<RegistrationService> serviceProvider,
      Provider<RegisterUserRequestMapper> registerUserRequestMapperProvider,
      Provider<CheckExistingEmailAndUsernameMapper> checkExistingEmailAndUsernameMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.registerUserRequestMapperProvider = registerUserRequestMapperProvider;
    this.checkExistingEmailAndUsernameMapperProvider = checkExistingEmailAndUsernameMapperProvider;
  }

  @Override
  public RegistrationRepository get() {
    // The argument order (service, request mapper, existence-check mapper) matches the module
    // method's parameters.
    return provideRegistrationRepository(serviceProvider.get(), registerUserRequestMapperProvider.get(), checkExistingEmailAndUsernameMapperProvider.get());
  }

  public static Module_ProvideRegistrationRepositoryFactory create(
      Provider<RegistrationService> serviceProvider,
      Provider<RegisterUserRequestMapper> registerUserRequestMapperProvider,
      Provider<CheckExistingEmailAndUsernameMapper> checkExistingEmailAndUsernameMapperProvider) {
    return new Module_ProvideRegistrationRepositoryFactory(serviceProvider, registerUserRequestMapperProvider, checkExistingEmailAndUsernameMapperProvider);
  }

  public static RegistrationRepository provideRegistrationRepository(
      RegistrationService service, RegisterUserRequestMapper registerUserRequestMapper,
      CheckExistingEmailAndUsernameMapper checkExistingEmailAndUsernameMapper) {
    RegistrationRepository repository = Module.INSTANCE.provideRegistrationRepository(service, registerUserRequestMapper, checkExistingEmailAndUsernameMapper);
    // A null from the module throws a NullPointerException here, so this path never hands a null
    // RegistrationRepository to its consumers.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
