/*
 * Builds GetPagedElectronicHistoryUseCase instances that hold a paging-source provider rather than
 * a single source.
 */
package com.beltetro.features.electronic_history.domain.use_case;

import com.beltetro.features.electronic_history.data.datasource.remote.ElectronicHistoryPagingSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Hands the provider to each use case that get() builds, which takes a source from it for each
 * paging generation.
 */
public final class GetPagedElectronicHistoryUseCase_Factory implements Factory<GetPagedElectronicHistoryUseCase> {
  /**
   * Kept for the factory's lifetime, and the same provider object goes to every use case this
   * factory builds.
   */
  private final Provider<ElectronicHistoryPagingSource> pagingSourceProvider;

  public GetPagedElectronicHistoryUseCase_Factory(
      Provider<ElectronicHistoryPagingSource> pagingSourceProvider) {
    this.pagingSourceProvider = pagingSourceProvider;
  }

  @Override
  public GetPagedElectronicHistoryUseCase get() {
    // Unlike the other factories, get never calls the provider here, so building a use case
    // creates no paging source and no repository or encryption helper.
    return newInstance(pagingSourceProvider);
  }

  public static GetPagedElectronicHistoryUseCase_Factory create(
      Provider<ElectronicHistoryPagingSource> pagingSourceProvider) {
    return new GetPagedElectronicHistoryUseCase_Factory(pagingSourceProvider);
  }

  public static GetPagedElectronicHistoryUseCase newInstance(
      Provider<ElectronicHistoryPagingSource> pagingSourceProvider) {
    return new GetPagedElectronicHistoryUseCase(pagingSourceProvider);
  }
}
