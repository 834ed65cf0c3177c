/*
 * Dagger factory that supplies the ProfileRepository interface by delegating to
 * provideProfileRepository on RepositoryModule, rather than constructing an implementation itself.
 * It stores a ProfileService provider. Each get obtains a service and passes it to the static
 * method, which rejects a null from the module through checkNotNullFromProvides.
 */
package com.beltetro.features.profile.di;

import com.beltetro.features.profile.data.datasource.remote.ProfileService;
import com.beltetro.features.profile.domain.repository.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final Provider<ProfileService> apiProvider;

  public RepositoryModule_ProvideProfileRepositoryFactory(Provider<ProfileService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProfileRepository get() {
    return provideProfileRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvideProfileRepositoryFactory create(
      Provider<ProfileService> apiProvider) {
    return new RepositoryModule_ProvideProfileRepositoryFactory(apiProvider);
  }

  public static ProfileRepository provideProfileRepository(ProfileService api) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideProfileRepository(api));
  }
}
