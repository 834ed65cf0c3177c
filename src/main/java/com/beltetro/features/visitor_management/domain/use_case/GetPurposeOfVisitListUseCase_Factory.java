/*
 * Dagger factory that builds a GetPurposeOfVisitListUseCase from a repository and a converter
 * helper, each drawn from its own Provider. create captures the two providers once, and each later
 * get call asks both of them for an instance and passes the pair to newInstance, which calls the
 * constructor directly.
 */
package com.beltetro.features.visitor_management.domain.use_case;

import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPurposeOfVisitListUseCase_Factory implements Factory<GetPurposeOfVisitListUseCase> {
  private final Provider<VisitorManagementRepository> repositoryProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  public GetPurposeOfVisitListUseCase_Factory(Provider<VisitorManagementRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.converterHelperProvider = converterHelperProvider;
  }

  @Override
  public GetPurposeOfVisitListUseCase get() {
    // Builds a new use case on every call; the repository and helper are the same objects across
    // calls only if their providers return them that way.
    return newInstance(repositoryProvider.get(), converterHelperProvider.get());
  }

  public static GetPurposeOfVisitListUseCase_Factory create(
      Provider<VisitorManagementRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    return new GetPurposeOfVisitListUseCase_Factory(repositoryProvider, converterHelperProvider);
  }

  /**
   * Static, so code that already holds both dependencies can construct the use case without going
   * through providers.
   */
  public static GetPurposeOfVisitListUseCase newInstance(VisitorManagementRepository repository,
      ConverterHelper converterHelper) {
    return new GetPurposeOfVisitListUseCase(repository, converterHelper);
  }
}
