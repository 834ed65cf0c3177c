/*
 * Dagger factory for UpdateProfileUrlUseCase, which needs a ProfileRepository and a
 * ConverterHelper. create stores one provider for each. get reads both providers and passes the
 * values to newInstance, which calls the constructor and so returns a new use case each time.
 * newInstance is public and static, so the use case can also be built with dependencies supplied
 * by hand.
 */
package com.beltetro.features.profile.domain.use_case;

import com.beltetro.features.profile.domain.repository.ProfileRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateProfileUrlUseCase_Factory implements Factory<UpdateProfileUrlUseCase> {
  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  public UpdateProfileUrlUseCase_Factory(Provider<ProfileRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.converterHelperProvider = converterHelperProvider;
  }

  @Override
  public UpdateProfileUrlUseCase get() {
    // The repository is fetched before the converter helper, matching the constructor's parameter
    // order.
    return newInstance(repositoryProvider.get(), converterHelperProvider.get());
  }

  public static UpdateProfileUrlUseCase_Factory create(
      Provider<ProfileRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    return new UpdateProfileUrlUseCase_Factory(repositoryProvider, converterHelperProvider);
  }

  public static UpdateProfileUrlUseCase newInstance(ProfileRepository repository,
      ConverterHelper converterHelper) {
    return new UpdateProfileUrlUseCase(repository, converterHelper);
  }
}
