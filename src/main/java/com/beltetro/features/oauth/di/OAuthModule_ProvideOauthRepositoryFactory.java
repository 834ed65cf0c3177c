/*
 * Dagger factory that supplies the OAuthRepository interface from OAuthModule.INSTANCE, given an
 * OAuthService provider. The constructor and create() only store the provider, and each get()
 * resolves the service again and hands it to provideOauthRepository.
 */
package com.beltetro.features.oauth.di;

import com.beltetro.features.oauth.data.datasource.remote.OAuthService;
import com.beltetro.features.oauth.domain.repository.OAuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthModule_ProvideOauthRepositoryFactory implements Factory<OAuthRepository> {
  private final Provider<OAuthService> apiProvider;

  public OAuthModule_ProvideOauthRepositoryFactory(Provider<OAuthService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OAuthRepository get() {
    // The service is resolved here rather than in the constructor, so building the factory never
    // forces the OAuthService to be created.
    return provideOauthRepository(apiProvider.get());
  }

  public static OAuthModule_ProvideOauthRepositoryFactory create(
      Provider<OAuthService> apiProvider) {
    return new OAuthModule_ProvideOauthRepositoryFactory(apiProvider);
  }

  /**
   * Use this when the service is already at hand. The module's result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static OAuthRepository provideOauthRepository(OAuthService api) {
    OAuthRepository repository = OAuthModule.INSTANCE.provideOauthRepository(api);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
