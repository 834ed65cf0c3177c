/*
 * Dagger factory producing GetVisitorHistoryUseCase instances from a repository provider and a
 * converter-helper provider. get obtains one value from each provider in repository-then-helper
 * order and forwards them to newInstance, the single place that calls the use case constructor.
 */
package com.beltetro.features.visitor_management.domain.use_case;

import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVisitorHistoryUseCase_Factory implements Factory<GetVisitorHistoryUseCase> {
  private final Provider<VisitorManagementRepository> repositoryProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  public GetVisitorHistoryUseCase_Factory(Provider<VisitorManagementRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.converterHelperProvider = converterHelperProvider;
  }

  @Override
  public GetVisitorHistoryUseCase get() {
    // Does no caching of its own: every call yields a freshly constructed use case.
    return newInstance(repositoryProvider.get(), converterHelperProvider.get());
  }

  /**
   * Holds the providers as given; they are asked for values only when get is invoked.
   */
  public static GetVisitorHistoryUseCase_Factory create(
      Provider<VisitorManagementRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    return new GetVisitorHistoryUseCase_Factory(repositoryProvider, converterHelperProvider);
  }

  /**
   * Lets callers that already have both dependencies skip the providers altogether.
   */
  public static GetVisitorHistoryUseCase newInstance(VisitorManagementRepository repository,
      ConverterHelper converterHelper) {
    return new GetVisitorHistoryUseCase(repository, converterHelper);
  }
}
