/*
 * Dagger factory for GetVisitDetailsUseCase. It holds a repository provider and a converter-helper
 * provider, resolves the two on each get call and passes the results to newInstance, which
 * constructs the use case. No object is created until get is called.
 */
package com.beltetro.features.visitor_management.domain.use_case;

import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVisitDetailsUseCase_Factory implements Factory<GetVisitDetailsUseCase> {
  private final Provider<VisitorManagementRepository> repositoryProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  public GetVisitDetailsUseCase_Factory(Provider<VisitorManagementRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.converterHelperProvider = converterHelperProvider;
  }

  @Override
  public GetVisitDetailsUseCase get() {
    // If either provider throws, the constructor is never reached and no use case is returned.
    return newInstance(repositoryProvider.get(), converterHelperProvider.get());
  }

  /**
   * Static entry point that pairs the two providers into a factory whose get can be called any
   * number of times.
   */
  public static GetVisitDetailsUseCase_Factory create(
      Provider<VisitorManagementRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    return new GetVisitDetailsUseCase_Factory(repositoryProvider, converterHelperProvider);
  }

  /**
   * Argument order is repository, then helper, matching both the constructor and the order get
   * resolves them.
   */
  public static GetVisitDetailsUseCase newInstance(VisitorManagementRepository repository,
      ConverterHelper converterHelper) {
    return new GetVisitDetailsUseCase(repository, converterHelper);
  }
}
