/*
 * Builds ElectronicHistoryViewModel instances for the Dagger graph from two use-case providers.
 * The constructor or create stores the providers. Each get call then asks both providers for an
 * instance and passes them to newInstance, which calls the view-model constructor. Because the
 * providers are queried on every get, the scoping of the use cases decides whether successive view
 * models share them. newInstance can also be called directly with ready-made use cases.
 */
package com.beltetro.features.electronic_history.presentation;

import com.beltetro.features.electronic_history.domain.use_case.GetPagedElectronicHistoryUseCase;
import com.beltetro.features.electronic_history.domain.use_case.GetUserAcquiredPropertyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ElectronicHistoryViewModel_Factory implements Factory<ElectronicHistoryViewModel> {
  /**
   * The provider is held rather than resolved at construction, so the use case is looked up only
   * when a view model is requested.
   */
  private final Provider<GetPagedElectronicHistoryUseCase> getPagedElectronicHistoryUseCaseProvider;

  private final Provider<GetUserAcquiredPropertyUseCase> getUserAcquiredPropertyUseCaseProvider;

  public ElectronicHistoryViewModel_Factory(
      Provider<GetPagedElectronicHistoryUseCase> getPagedElectronicHistoryUseCaseProvider,
      Provider<GetUserAcquiredPropertyUseCase> getUserAcquiredPropertyUseCaseProvider) {
    this.getPagedElectronicHistoryUseCaseProvider = getPagedElectronicHistoryUseCaseProvider;
    this.getUserAcquiredPropertyUseCaseProvider = getUserAcquiredPropertyUseCaseProvider;
  }

  @Override
  public ElectronicHistoryViewModel get() {
    // The paged-history use case is fetched first and the acquired-property one second, matching
    // the constructor's parameter order.
    return newInstance(getPagedElectronicHistoryUseCaseProvider.get(), getUserAcquiredPropertyUseCaseProvider.get());
  }

  public static ElectronicHistoryViewModel_Factory create(
      Provider<GetPagedElectronicHistoryUseCase> getPagedElectronicHistoryUseCaseProvider,
      Provider<GetUserAcquiredPropertyUseCase> getUserAcquiredPropertyUseCaseProvider) {
    // Nothing is cached here, so each call to create returns a new factory.
    return new ElectronicHistoryViewModel_Factory(getPagedElectronicHistoryUseCaseProvider, getUserAcquiredPropertyUseCaseProvider);
  }

  public static ElectronicHistoryViewModel newInstance(
      GetPagedElectronicHistoryUseCase getPagedElectronicHistoryUseCase,
      GetUserAcquiredPropertyUseCase getUserAcquiredPropertyUseCase) {
    return new ElectronicHistoryViewModel(getPagedElectronicHistoryUseCase, getUserAcquiredPropertyUseCase);
  }
}
