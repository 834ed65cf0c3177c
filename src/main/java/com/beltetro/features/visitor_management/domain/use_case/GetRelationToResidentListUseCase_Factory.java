/*
 * Dagger factory for GetRelationToResidentListUseCase that holds a repository provider and a
 * converter-helper provider and resolves both on demand. create stores the providers, and get
 * pulls one instance from each, repository first, then hands them to newInstance, which is the
 * only place the use case's constructor is called.
 */
package com.beltetro.features.visitor_management.domain.use_case;

import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRelationToResidentListUseCase_Factory implements Factory<GetRelationToResidentListUseCase> {
  private final Provider<VisitorManagementRepository> repositoryProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  public GetRelationToResidentListUseCase_Factory(
      Provider<VisitorManagementRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.converterHelperProvider = converterHelperProvider;
  }

  @Override
  public GetRelationToResidentListUseCase get() {
    // Resolves the providers in the same order newInstance takes its parameters, so each value
    // reaches the matching constructor argument.
    return newInstance(repositoryProvider.get(), converterHelperProvider.get());
  }

  public static GetRelationToResidentListUseCase_Factory create(
      Provider<VisitorManagementRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    return new GetRelationToResidentListUseCase_Factory(repositoryProvider, converterHelperProvider);
  }

  /**
   * Takes ready instances rather than providers and returns a new use case each time it is called.
   */
  public static GetRelationToResidentListUseCase newInstance(VisitorManagementRepository repository,
      ConverterHelper converterHelper) {
    return new GetRelationToResidentListUseCase(repository, converterHelper);
  }
}
