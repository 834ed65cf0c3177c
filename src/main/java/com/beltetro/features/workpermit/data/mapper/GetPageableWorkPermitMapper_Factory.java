/*
 * Supplies GetPageableWorkPermitMapper instances built around a date-time helper, which get()
 * pulls from the stored provider on each call and passes to newInstance.
 */
package com.beltetro.features.workpermit.data.mapper;

import com.beltetro.shared.interfaces.DateTimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPageableWorkPermitMapper_Factory implements Factory<GetPageableWorkPermitMapper> {
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  public GetPageableWorkPermitMapper_Factory(Provider<DateTimeHelper> dateTimeHelperProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  @Override
  public GetPageableWorkPermitMapper get() {
    // Nothing is cached here: every call builds a new mapper around whatever helper the provider
    // returns at that moment.
    return newInstance(dateTimeHelperProvider.get());
  }

  public static GetPageableWorkPermitMapper_Factory create(
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    return new GetPageableWorkPermitMapper_Factory(dateTimeHelperProvider);
  }

  /**
   * Takes the helper directly, without a provider.
   */
  public static GetPageableWorkPermitMapper newInstance(DateTimeHelper dateTimeHelper) {
    return new GetPageableWorkPermitMapper(dateTimeHelper);
  }
}
