/*
 * Dagger factory that builds a GenerateTokenUseCase from an OAuthRepository supplied by a
 * Provider. create wraps a provider in a factory, and each get asks that provider for a repository
 * and passes it to newInstance. newInstance calls the constructor, so every get returns a new use
 * case.
 */
package com.beltetro.features.oauth.domain.use_case;

import com.beltetro.features.oauth.domain.repository.OAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenerateTokenUseCase_Factory implements Factory<GenerateTokenUseCase> {
  private final Provider<OAuthRepository> repositoryProvider;

  public GenerateTokenUseCase_Factory(Provider<OAuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GenerateTokenUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GenerateTokenUseCase_Factory create(Provider<OAuthRepository> repositoryProvider) {
    return new GenerateTokenUseCase_Factory(repositoryProvider);
  }

  public static GenerateTokenUseCase newInstance(OAuthRepository repository) {
    return new GenerateTokenUseCase(repository);
  }
}
