package com.beltetro.features.electronic_history.domain.use_case;

import com.beltetro.features.electronic_history.data.datasource.remote.ElectronicHistoryPagingSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds a provider rather than a paging source, so a source is fetched for each use case that
 * get() builds.
 */
public final class GetPagedElectronicHistoryUseCase_Factory implements Factory<GetPagedElectronicHistoryUseCase> {
  private final Provider<ElectronicHistoryPagingSource> pagingSourceProvider;

  public GetPagedElectronicHistoryUseCase_Factory(
      Provider<ElectronicHistoryPagingSource> pagingSourceProvider) {
    this.pagingSourceProvider = pagingSourceProvider;
  }

  @Override
  public GetPagedElectronicHistoryUseCase get() {
    // Whether use cases share a paging source depends only on the provider's scope.
    return newInstance(pagingSourceProvider.get());
  }

  public static GetPagedElectronicHistoryUseCase_Factory create(
      Provider<ElectronicHistoryPagingSource> pagingSourceProvider) {
    return new GetPagedElectronicHistoryUseCase_Factory(pagingSourceProvider);
  }

  public static GetPagedElectronicHistoryUseCase newInstance(
      ElectronicHistoryPagingSource pagingSource) {
    return new GetPagedElectronicHistoryUseCase(pagingSource);
  }
}
