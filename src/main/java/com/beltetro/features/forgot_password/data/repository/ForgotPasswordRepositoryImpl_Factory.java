/*
 * Builds ForgotPasswordRepositoryImpl from a ForgotPasswordService. The factory holds a provider
 * for the service, and get asks it for a service on each call before passing it to newInstance,
 * which calls the constructor directly.
 */
package com.beltetro.features.forgot_password.data.repository;

import com.beltetro.features.forgot_password.data.datasource.remote.ForgotPasswordService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordRepositoryImpl_Factory implements Factory<ForgotPasswordRepositoryImpl> {
  private final Provider<ForgotPasswordService> apiProvider;

  public ForgotPasswordRepositoryImpl_Factory(Provider<ForgotPasswordService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ForgotPasswordRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static ForgotPasswordRepositoryImpl_Factory create(
      Provider<ForgotPasswordService> apiProvider) {
    // Each call makes a separate factory object around the given provider.
    return new ForgotPasswordRepositoryImpl_Factory(apiProvider);
  }

  public static ForgotPasswordRepositoryImpl newInstance(ForgotPasswordService api) {
    return new ForgotPasswordRepositoryImpl(api);
  }
}
