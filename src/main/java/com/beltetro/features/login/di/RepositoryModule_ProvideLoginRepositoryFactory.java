/*
 * Dagger factory that exposes the LoginRepository interface. get resolves a LoginService from its
 * provider and hands it to the singleton RepositoryModule's provideLoginRepository, then
 * null-checks the result before returning it. The constructor and create only store the provider.
 */
package com.beltetro.features.login.di;

import com.beltetro.features.login.data.datasouce.remote.LoginService;
import com.beltetro.features.login.domain.repository.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideLoginRepositoryFactory implements Factory<LoginRepository> {
  private final Provider<LoginService> apiProvider;

  public RepositoryModule_ProvideLoginRepositoryFactory(Provider<LoginService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LoginRepository get() {
    return provideLoginRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvideLoginRepositoryFactory create(
      Provider<LoginService> apiProvider) {
    return new RepositoryModule_ProvideLoginRepositoryFactory(apiProvider);
  }

  public static LoginRepository provideLoginRepository(LoginService api) {
    // The concrete repository type comes from RepositoryModule, not from this factory.
    // LoginRepositoryImpl_Factory is a separate path that builds LoginRepositoryImpl directly.
    LoginRepository repository = RepositoryModule.INSTANCE.provideLoginRepository(api);
    // A null from the module method throws here rather than being returned to get's caller.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
