/*
 * Builds RegistrationRepositoryImpl objects by resolving a RegistrationService, a
 * RegisterUserRequestMapper and a CheckExistingEmailAndUsernameMapper, then passing them to the
 * implementation's constructor. The mapper types are the ones built by
 * RegisterUserRequestMapper_Factory and CheckExistingEmailAndUsernameMapper_Factory, each wrapping
 * an EncryptionHelper. Module_ProvideRegistrationRepositoryFactory goes through a module method
 * and returns the RegistrationRepository interface; this factory instead constructs the concrete
 * class itself.
 */
package com.beltetro.features.registration.data.repository;

import com.beltetro.features.registration.data.datasource.remote.RegistrationService;
import com.beltetro.features.registration.data.mapper.CheckExistingEmailAndUsernameMapper;
import com.beltetro.features.registration.data.mapper.RegisterUserRequestMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationRepositoryImpl_Factory implements Factory<RegistrationRepositoryImpl> {
  /**
   * The providers are kept unresolved, so the service and both mappers are fetched only inside
   * get().
   */
  private final Provider<RegistrationService> serviceProvider;

  private final Provider<RegisterUserRequestMapper> registerUserRequestMapperProvider;

  private final Provider<CheckExistingEmailAndUsernameMapper> checkExistingEmailAndUsernameMapperProvider;

  public RegistrationRepositoryImpl_Factory(Provider<RegistrationService> serviceProvider,
      Provider<RegisterUserRequestMapper> registerUserRequestMapperProvider,
      Provider<CheckExistingEmailAndUsernameMapper> checkExistingEmailAndUsernameMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.registerUserRequestMapperProvider = registerUserRequestMapperProvider;
    this.checkExistingEmailAndUsernameMapperProvider = checkExistingEmailAndUsernameMapperProvider;
  }

  @Override
  public RegistrationRepositoryImpl get() {
    // The providers are resolved in the order the constructor expects: service, then request
    // mapper, then existence-check mapper. Each call yields a new repository.
    return newInstance(serviceProvider.get(), registerUserRequestMapperProvider.get(), checkExistingEmailAndUsernameMapperProvider.get());
  }

  public static RegistrationRepositoryImpl_Factory create(
      Provider<RegistrationService> serviceProvider,
      Provider<RegisterUserRequestMapper> registerUserRequestMapperProvider,
      Provider<CheckExistingEmailAndUsernameMapper> checkExistingEmailAndUsernameMapperProvider) {
    return new RegistrationRepositoryImpl_Factory(serviceProvider, registerUserRequestMapperProvider, checkExistingEmailAndUsernameMapperProvider);
  }

  public static RegistrationRepositoryImpl newInstance(RegistrationService service,
      RegisterUserRequestMapper registerUserRequestMapper,
      CheckExistingEmailAndUsernameMapper checkExistingEmailAndUsernameMapper) {
    // This is a direct constructor call; this factory applies no null check to the arguments or
    // the result.
    return new RegistrationRepositoryImpl(service, registerUserRequestMapper, checkExistingEmailAndUsernameMapper);
  }
}
