/*
 * Assembles a FetchFormsUseCase from three dependencies: a FetchFormsRepository, a
 * FetchFormsMapper and a ConverterHelper. create stores one provider for each. Every get call
 * pulls all three and passes them to newInstance in that fixed order, so each call builds a new
 * use case.
 */
package com.beltetro.features.fetch_forms.domain.use_case;

import com.beltetro.features.fetch_forms.data.mapper.FetchFormsMapper;
import com.beltetro.features.fetch_forms.domain.repository.FetchFormsRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchFormsUseCase_Factory implements Factory<FetchFormsUseCase> {
  private final Provider<FetchFormsRepository> repositoryProvider;

  private final Provider<FetchFormsMapper> mapperProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  /**
   * The three providers are stored as given with no null check, so a null provider fails with
   * NullPointerException only when get first calls it.
   */
  public FetchFormsUseCase_Factory(Provider<FetchFormsRepository> repositoryProvider,
      Provider<FetchFormsMapper> mapperProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.converterHelperProvider = converterHelperProvider;
  }

  @Override
  public FetchFormsUseCase get() {
    return newInstance(repositoryProvider.get(), mapperProvider.get(), converterHelperProvider.get());
  }

  public static FetchFormsUseCase_Factory create(Provider<FetchFormsRepository> repositoryProvider,
      Provider<FetchFormsMapper> mapperProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    return new FetchFormsUseCase_Factory(repositoryProvider, mapperProvider, converterHelperProvider);
  }

  /**
   * Callers that already hold all three dependencies can build the use case here without any
   * providers.
   */
  public static FetchFormsUseCase newInstance(FetchFormsRepository repository,
      FetchFormsMapper mapper, ConverterHelper converterHelper) {
    return new FetchFormsUseCase(repository, mapper, converterHelper);
  }
}
