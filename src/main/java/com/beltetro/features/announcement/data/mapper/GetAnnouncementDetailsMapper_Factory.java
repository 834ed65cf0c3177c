/*
 * Builds GetAnnouncementDetailsMapper instances from a DateTimeHelper provider. get resolves the
 * helper again on every call and passes it to newInstance, which calls the constructor, so each
 * get returns a new mapper; create only wraps the provider without resolving it.
 */
package com.beltetro.features.announcement.data.mapper;

import com.beltetro.shared.interfaces.DateTimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAnnouncementDetailsMapper_Factory implements Factory<GetAnnouncementDetailsMapper> {
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  public GetAnnouncementDetailsMapper_Factory(Provider<DateTimeHelper> dateTimeHelperProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  @Override
  public GetAnnouncementDetailsMapper get() {
    return newInstance(dateTimeHelperProvider.get());
  }

  public static GetAnnouncementDetailsMapper_Factory create(
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    return new GetAnnouncementDetailsMapper_Factory(dateTimeHelperProvider);
  }

  public static GetAnnouncementDetailsMapper newInstance(DateTimeHelper dateTimeHelper) {
    return new GetAnnouncementDetailsMapper(dateTimeHelper);
  }
}
