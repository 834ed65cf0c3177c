/*
 * Supplies WorkPermitFormStateMapper instances built around a date-time helper, which get() takes
 * from the stored provider on each call and passes to newInstance.
 */
package com.beltetro.features.workpermit.data.mapper;

import com.beltetro.shared.interfaces.DateTimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkPermitFormStateMapper_Factory implements Factory<WorkPermitFormStateMapper> {
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  public WorkPermitFormStateMapper_Factory(Provider<DateTimeHelper> dateTimeHelperProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  @Override
  public WorkPermitFormStateMapper get() {
    // A new mapper is built on every call; the helper is whatever the provider returns at that
    // moment.
    return newInstance(dateTimeHelperProvider.get());
  }

  public static WorkPermitFormStateMapper_Factory create(
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    return new WorkPermitFormStateMapper_Factory(dateTimeHelperProvider);
  }

  /**
   * Builds the mapper directly from a helper, without a provider.
   */
  public static WorkPermitFormStateMapper newInstance(DateTimeHelper dateTimeHelper) {
    return new WorkPermitFormStateMapper(dateTimeHelper);
  }
}
