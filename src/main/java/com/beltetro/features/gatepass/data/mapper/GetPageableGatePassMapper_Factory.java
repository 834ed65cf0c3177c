/*
 * Dagger factory for GetPageableGatePassMapper, whose only dependency is a DateTimeHelper. get()
 * resolves the single provider and passes the result to newInstance, which calls the constructor.
 * The provider is not touched when the factory is created.
 */
package com.beltetro.features.gatepass.data.mapper;

import com.beltetro.shared.interfaces.DateTimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPageableGatePassMapper_Factory implements Factory<GetPageableGatePassMapper> {
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  public GetPageableGatePassMapper_Factory(Provider<DateTimeHelper> dateTimeHelperProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  @Override
  public GetPageableGatePassMapper get() {
    // Each call resolves the provider again and returns a new mapper around the result.
    return newInstance(dateTimeHelperProvider.get());
  }

  public static GetPageableGatePassMapper_Factory create(
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    return new GetPageableGatePassMapper_Factory(dateTimeHelperProvider);
  }

  public static GetPageableGatePassMapper newInstance(DateTimeHelper dateTimeHelper) {
    return new GetPageableGatePassMapper(dateTimeHelper);
  }
}
