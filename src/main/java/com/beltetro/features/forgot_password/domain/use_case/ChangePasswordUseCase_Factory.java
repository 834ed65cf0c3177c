/*
 * Builds ChangePasswordUseCase from a ForgotPasswordRepository. get pulls the repository from its
 * provider on every call and passes it to newInstance, so each call yields a new use case object.
 */
package com.beltetro.features.forgot_password.domain.use_case;

import com.beltetro.features.forgot_password.domain.repository.ForgotPasswordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordUseCase_Factory implements Factory<ChangePasswordUseCase> {
  private final Provider<ForgotPasswordRepository> repositoryProvider;

  public ChangePasswordUseCase_Factory(Provider<ForgotPasswordRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    // Whether the repository is shared with other forgot-password use cases depends on the
    // provider passed to create, not on this class.
    return newInstance(repositoryProvider.get());
  }

  public static ChangePasswordUseCase_Factory create(
      Provider<ForgotPasswordRepository> repositoryProvider) {
    return new ChangePasswordUseCase_Factory(repositoryProvider);
  }

  public static ChangePasswordUseCase newInstance(ForgotPasswordRepository repository) {
    return new ChangePasswordUseCase(repository);
  }
}
