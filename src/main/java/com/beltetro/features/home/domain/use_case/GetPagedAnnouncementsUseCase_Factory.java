/*
 * Supplies GetPagedAnnouncementsUseCase to Dagger. It hands the use case the
 * AnnouncementPagingSource provider itself rather than a source taken from it.
 */
package com.beltetro.features.home.domain.use_case;

import com.beltetro.features.home.data.datasource.remote.AnnouncementPagingSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GetPagedAnnouncementsUseCase on every get(), handing it the paging source provider.
 */
public final class GetPagedAnnouncementsUseCase_Factory implements Factory<GetPagedAnnouncementsUseCase> {
  /**
   * Never resolved here, so this factory creates no AnnouncementPagingSource. The use case decides
   * if and when to call get() on it.
   */
  private final Provider<AnnouncementPagingSource> pagingSourceProvider;

  public GetPagedAnnouncementsUseCase_Factory(
      Provider<AnnouncementPagingSource> pagingSourceProvider) {
    this.pagingSourceProvider = pagingSourceProvider;
  }

  @Override
  public GetPagedAnnouncementsUseCase get() {
    // Passes the provider through unresolved; no get() call is made on it.
    return newInstance(pagingSourceProvider);
  }

  public static GetPagedAnnouncementsUseCase_Factory create(
      Provider<AnnouncementPagingSource> pagingSourceProvider) {
    return new GetPagedAnnouncementsUseCase_Factory(pagingSourceProvider);
  }

  /**
   * Takes a Provider, not an instance, matching the use case constructor, so callers of this
   * direct path must also supply a provider.
   */
  public static GetPagedAnnouncementsUseCase newInstance(
      Provider<AnnouncementPagingSource> pagingSourceProvider) {
    return new GetPagedAnnouncementsUseCase(pagingSourceProvider);
  }
}
