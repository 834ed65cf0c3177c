/*
 * Dagger factory for SwitchUnitUseCase, which depends on a ProfileRepository. create wraps a
 * repository provider, and every get obtains a repository from it and builds a new use case
 * through newInstance. newInstance can also be called directly when a repository is already at
 * hand.
 */
package com.beltetro.features.profile.domain.use_case;

import com.beltetro.features.profile.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchUnitUseCase_Factory implements Factory<SwitchUnitUseCase> {
  private final Provider<ProfileRepository> repositoryProvider;

  public SwitchUnitUseCase_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SwitchUnitUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SwitchUnitUseCase_Factory create(Provider<ProfileRepository> repositoryProvider) {
    return new SwitchUnitUseCase_Factory(repositoryProvider);
  }

  public static SwitchUnitUseCase newInstance(ProfileRepository repository) {
    return new SwitchUnitUseCase(repository);
  }
}
