/*
 * Dagger factory that creates RespondToWalkInUseCase objects. It stores a repository provider and
 * a converter-helper provider, resolves both each time get runs and passes them to newInstance,
 * which calls the use case constructor with repository first and helper second.
 */
package com.beltetro.features.visitor_management.domain.use_case;

import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RespondToWalkInUseCase_Factory implements Factory<RespondToWalkInUseCase> {
  private final Provider<VisitorManagementRepository> repositoryProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  public RespondToWalkInUseCase_Factory(Provider<VisitorManagementRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.converterHelperProvider = converterHelperProvider;
  }

  @Override
  public RespondToWalkInUseCase get() {
    // Repository is resolved before the helper; an exception from the first stops the second from
    // being requested.
    return newInstance(repositoryProvider.get(), converterHelperProvider.get());
  }

  /**
   * Returns a new factory wrapping the two providers without touching them.
   */
  public static RespondToWalkInUseCase_Factory create(
      Provider<VisitorManagementRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    return new RespondToWalkInUseCase_Factory(repositoryProvider, converterHelperProvider);
  }

  /**
   * Used by get and available to any caller holding both dependencies already.
   */
  public static RespondToWalkInUseCase newInstance(VisitorManagementRepository repository,
      ConverterHelper converterHelper) {
    return new RespondToWalkInUseCase(repository, converterHelper);
  }
}
