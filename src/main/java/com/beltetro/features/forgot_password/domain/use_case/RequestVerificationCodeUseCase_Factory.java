/*
 * Builds RequestVerificationCodeUseCase around a ForgotPasswordRepository. create wraps the
 * repository provider, and get resolves it and calls newInstance, which invokes the constructor
 * without touching any provider.
 */
package com.beltetro.features.forgot_password.domain.use_case;

import com.beltetro.features.forgot_password.domain.repository.ForgotPasswordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestVerificationCodeUseCase_Factory implements Factory<RequestVerificationCodeUseCase> {
  private final Provider<ForgotPasswordRepository> repositoryProvider;

  public RequestVerificationCodeUseCase_Factory(
      Provider<ForgotPasswordRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RequestVerificationCodeUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RequestVerificationCodeUseCase_Factory create(
      Provider<ForgotPasswordRepository> repositoryProvider) {
    return new RequestVerificationCodeUseCase_Factory(repositoryProvider);
  }

  /**
   * Callers that already hold a repository can use this directly and skip the provider lookup that
   * get performs.
   */
  public static RequestVerificationCodeUseCase newInstance(ForgotPasswordRepository repository) {
    return new RequestVerificationCodeUseCase(repository);
  }
}
