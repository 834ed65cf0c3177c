/*
 * Produces GetUserAcquiredPropertyUseCase objects from an ElectronicHistoryRepository and a
 * ConverterHelper. get resolves each provider once per call, repository first, and passes both to
 * newInstance, which calls the constructor.
 */
package com.beltetro.features.electronic_history.domain.use_case;

import com.beltetro.features.electronic_history.domain.repository.ElectronicHistoryRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserAcquiredPropertyUseCase_Factory implements Factory<GetUserAcquiredPropertyUseCase> {
  private final Provider<ElectronicHistoryRepository> repositoryProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  public GetUserAcquiredPropertyUseCase_Factory(
      Provider<ElectronicHistoryRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.converterHelperProvider = converterHelperProvider;
  }

  @Override
  public GetUserAcquiredPropertyUseCase get() {
    // The repository comes before the converter helper, matching newInstance and the constructor,
    // and since the two types differ, a swap would not compile.
    return newInstance(repositoryProvider.get(), converterHelperProvider.get());
  }

  public static GetUserAcquiredPropertyUseCase_Factory create(
      Provider<ElectronicHistoryRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    return new GetUserAcquiredPropertyUseCase_Factory(repositoryProvider, converterHelperProvider);
  }

  /**
   * Static route for direct construction with dependencies that are already resolved, bypassing
   * the providers.
   */
  public static GetUserAcquiredPropertyUseCase newInstance(
      ElectronicHistoryRepository repository, ConverterHelper converterHelper) {
    return new GetUserAcquiredPropertyUseCase(repository, converterHelper);
  }
}
