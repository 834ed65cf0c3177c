/*
 * Builds GetWorkPermitDetailsMapper instances for injection from a date-time helper and an
 * encryption helper. Each helper comes from its own stored provider; get() reads both and forwards
 * them to newInstance, which calls the mapper constructor with the same argument order.
 */
package com.beltetro.features.workpermit.data.mapper;

import com.beltetro.shared.interfaces.DateTimeHelper;
import com.beltetro.shared.interfaces.EncryptionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWorkPermitDetailsMapper_Factory implements Factory<GetWorkPermitDetailsMapper> {
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  public GetWorkPermitDetailsMapper_Factory(Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public GetWorkPermitDetailsMapper get() {
    // Both providers are read on each call, date-time helper first, so every call yields a new
    // mapper instance.
    return newInstance(dateTimeHelperProvider.get(), encryptionHelperProvider.get());
  }

  public static GetWorkPermitDetailsMapper_Factory create(
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    return new GetWorkPermitDetailsMapper_Factory(dateTimeHelperProvider, encryptionHelperProvider);
  }

  /**
   * Constructs the mapper from helpers the caller already holds, with no provider lookup.
   */
  public static GetWorkPermitDetailsMapper newInstance(DateTimeHelper dateTimeHelper,
      EncryptionHelper encryptionHelper) {
    return new GetWorkPermitDetailsMapper(dateTimeHelper, encryptionHelper);
  }
}
