/*
 * Dagger factory that creates SendFcmTokenUseCase from two providers, a HomeRepository and a
 * ConverterHelper. Both are resolved only when get() runs.
 */
package com.beltetro.features.home.domain.use_case;

import com.beltetro.features.home.domain.repository.HomeRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendFcmTokenUseCase_Factory implements Factory<SendFcmTokenUseCase> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  public SendFcmTokenUseCase_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.converterHelperProvider = converterHelperProvider;
  }

  @Override
  public SendFcmTokenUseCase get() {
    // Resolves the repository before the converter helper, because Java evaluates arguments left
    // to right. If the first provider throws, the second is never asked. Every call yields a new
    // use case.
    return newInstance(repositoryProvider.get(), converterHelperProvider.get());
  }

  public static SendFcmTokenUseCase_Factory create(Provider<HomeRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    // Only stores the two providers; neither is resolved until get().
    return new SendFcmTokenUseCase_Factory(repositoryProvider, converterHelperProvider);
  }

  /**
   * Direct construction path; the repository comes first, matching the use case constructor.
   */
  public static SendFcmTokenUseCase newInstance(HomeRepository repository,
      ConverterHelper converterHelper) {
    return new SendFcmTokenUseCase(repository, converterHelper);
  }
}
