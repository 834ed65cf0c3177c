/*
 * Supplies AuthenticateUserUseCase instances to Dagger by pulling a LoginRepository from its
 * provider on each get call and passing it to the constructor. The static create and newInstance
 * expose the same wiring.
 */
package com.beltetro.features.login.domain.use_case;

import com.beltetro.features.login.domain.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticateUserUseCase_Factory implements Factory<AuthenticateUserUseCase> {
  private final Provider<LoginRepository> repositoryProvider;

  @Override
  public AuthenticateUserUseCase get() {
    // The repository is requested again on every get, so whether it is shared depends on how the
    // provider is scoped.
    return newInstance((LoginRepository) repositoryProvider.get());
  }

  public AuthenticateUserUseCase_Factory(Provider<LoginRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AuthenticateUserUseCase_Factory create(
      Provider<LoginRepository> repositoryProvider) {
    return new AuthenticateUserUseCase_Factory(repositoryProvider);
  }

  public static AuthenticateUserUseCase newInstance(LoginRepository repository) {
    return new AuthenticateUserUseCase(repository);
  }
}
