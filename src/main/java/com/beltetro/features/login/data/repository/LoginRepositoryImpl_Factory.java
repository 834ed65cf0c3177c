/*
 * Dagger factory for LoginRepositoryImpl. create stores the LoginService provider. Each get call
 * resolves that provider and passes the service to newInstance, which constructs a new repository.
 */
package com.beltetro.features.login.data.repository;

import com.beltetro.features.login.data.datasouce.remote.LoginService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepositoryImpl_Factory implements Factory<LoginRepositoryImpl> {
  private final Provider<LoginService> apiProvider;

  public LoginRepositoryImpl_Factory(Provider<LoginService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    // The service is fetched from the provider here, not when the factory is built.
    return newInstance(apiProvider.get());
  }

  public static LoginRepositoryImpl_Factory create(Provider<LoginService> apiProvider) {
    return new LoginRepositoryImpl_Factory(apiProvider);
  }

  public static LoginRepositoryImpl newInstance(LoginService api) {
    return new LoginRepositoryImpl(api);
  }
}
