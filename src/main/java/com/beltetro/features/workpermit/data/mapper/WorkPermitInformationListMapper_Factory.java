/*
 * Supplies WorkPermitInformationListMapper instances built around a date-time helper, which get()
 * reads from the stored provider on each call and forwards to newInstance.
 */
package com.beltetro.features.workpermit.data.mapper;

import com.beltetro.shared.interfaces.DateTimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkPermitInformationListMapper_Factory implements Factory<WorkPermitInformationListMapper> {
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  public WorkPermitInformationListMapper_Factory(Provider<DateTimeHelper> dateTimeHelperProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  @Override
  public WorkPermitInformationListMapper get() {
    // No instance is kept between calls, so each call constructs a fresh mapper around the helper
    // the provider returns then.
    return newInstance(dateTimeHelperProvider.get());
  }

  public static WorkPermitInformationListMapper_Factory create(
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    return new WorkPermitInformationListMapper_Factory(dateTimeHelperProvider);
  }

  /**
   * Builds the mapper from a ready helper, bypassing the provider.
   */
  public static WorkPermitInformationListMapper newInstance(DateTimeHelper dateTimeHelper) {
    return new WorkPermitInformationListMapper(dateTimeHelper);
  }
}
