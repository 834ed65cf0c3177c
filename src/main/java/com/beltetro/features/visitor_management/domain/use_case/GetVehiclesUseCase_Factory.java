/*
 * Dagger factory that supplies GetVehiclesUseCase objects. It keeps providers for the visitor
 * management repository and the converter helper, and on each get it resolves both and passes them
 * to newInstance, which invokes the use case constructor.
 */
package com.beltetro.features.visitor_management.domain.use_case;

import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVehiclesUseCase_Factory implements Factory<GetVehiclesUseCase> {
  private final Provider<VisitorManagementRepository> repositoryProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  public GetVehiclesUseCase_Factory(Provider<VisitorManagementRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.converterHelperProvider = converterHelperProvider;
  }

  @Override
  public GetVehiclesUseCase get() {
    // Each call resolves both providers again, so two get calls produce two separate use case
    // objects.
    return newInstance(repositoryProvider.get(), converterHelperProvider.get());
  }

  /**
   * Only wraps the given providers in a new factory; nothing is resolved until get is called.
   */
  public static GetVehiclesUseCase_Factory create(
      Provider<VisitorManagementRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    return new GetVehiclesUseCase_Factory(repositoryProvider, converterHelperProvider);
  }

  /**
   * Direct construction path that both get and outside callers can share.
   */
  public static GetVehiclesUseCase newInstance(VisitorManagementRepository repository,
      ConverterHelper converterHelper) {
    return new GetVehiclesUseCase(repository, converterHelper);
  }
}
