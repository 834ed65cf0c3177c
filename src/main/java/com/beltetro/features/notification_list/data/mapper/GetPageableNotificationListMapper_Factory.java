/*
 * Dagger factory that builds a GetPageableNotificationListMapper from a DateTimeHelper provider.
 * get() resolves the provider and hands the helper to newInstance, which calls the constructor, so
 * each get() returns a fresh mapper.
 */
package com.beltetro.features.notification_list.data.mapper;

import com.beltetro.shared.interfaces.DateTimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPageableNotificationListMapper_Factory implements Factory<GetPageableNotificationListMapper> {
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  public GetPageableNotificationListMapper_Factory(Provider<DateTimeHelper> dateTimeHelperProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  @Override
  public GetPageableNotificationListMapper get() {
    return newInstance(dateTimeHelperProvider.get());
  }

  public static GetPageableNotificationListMapper_Factory create(
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    return new GetPageableNotificationListMapper_Factory(dateTimeHelperProvider);
  }

  /**
   * Static entry point for callers that already hold a DateTimeHelper, which skips the provider
   * lookup.
   */
  public static GetPageableNotificationListMapper newInstance(DateTimeHelper dateTimeHelper) {
    return new GetPageableNotificationListMapper(dateTimeHelper);
  }
}
