/*
 * Constructs AnnouncementDetailsViewModel from two providers, one for DateTimeHelper and one for
 * AnnouncementDetailsRepository. get resolves both and calls newInstance, which invokes the
 * constructor directly, so every get yields a distinct view model.
 */
package com.beltetro.features.announcement.presentation;

import com.beltetro.features.announcement.domain.repository.AnnouncementDetailsRepository;
import com.beltetro.shared.interfaces.DateTimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementDetailsViewModel_Factory implements Factory<AnnouncementDetailsViewModel> {
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<AnnouncementDetailsRepository> announcementDetailsRepositoryProvider;

  public AnnouncementDetailsViewModel_Factory(Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<AnnouncementDetailsRepository> announcementDetailsRepositoryProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.announcementDetailsRepositoryProvider = announcementDetailsRepositoryProvider;
  }

  @Override
  public AnnouncementDetailsViewModel get() {
    // The helper is resolved before the repository, and both are resolved again on every call;
    // this class holds only the providers, never the resolved objects.
    return newInstance(dateTimeHelperProvider.get(), announcementDetailsRepositoryProvider.get());
  }

  public static AnnouncementDetailsViewModel_Factory create(
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<AnnouncementDetailsRepository> announcementDetailsRepositoryProvider) {
    return new AnnouncementDetailsViewModel_Factory(dateTimeHelperProvider, announcementDetailsRepositoryProvider);
  }

  /**
   * Static entry point that bypasses the providers, for callers that already hold both
   * dependencies; it passes them through unchanged.
   */
  public static AnnouncementDetailsViewModel newInstance(DateTimeHelper dateTimeHelper,
      AnnouncementDetailsRepository announcementDetailsRepository) {
    return new AnnouncementDetailsViewModel(dateTimeHelper, announcementDetailsRepository);
  }
}
