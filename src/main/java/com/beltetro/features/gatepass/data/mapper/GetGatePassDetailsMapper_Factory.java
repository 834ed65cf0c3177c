/*
 * Dagger factory for GetGatePassDetailsMapper, built the same way as the create-mapper factory. It
 * stores a DateTimeHelper provider and an EncryptionHelper provider. get() resolves both on each
 * call and hands them to newInstance, which constructs the mapper. create and the constructor only
 * store the providers.
 */
package com.beltetro.features.gatepass.data.mapper;

import com.beltetro.shared.interfaces.DateTimeHelper;
import com.beltetro.shared.interfaces.EncryptionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGatePassDetailsMapper_Factory implements Factory<GetGatePassDetailsMapper> {
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  public GetGatePassDetailsMapper_Factory(Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public GetGatePassDetailsMapper get() {
    // Resolves the date-time provider before the encryption provider; if the first throws, the
    // second is never asked and no mapper is created.
    return newInstance(dateTimeHelperProvider.get(), encryptionHelperProvider.get());
  }

  public static GetGatePassDetailsMapper_Factory create(
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    return new GetGatePassDetailsMapper_Factory(dateTimeHelperProvider, encryptionHelperProvider);
  }

  /**
   * Direct construction path that get() also uses, so both routes pass the helpers in the same
   * order.
   */
  public static GetGatePassDetailsMapper newInstance(DateTimeHelper dateTimeHelper,
      EncryptionHelper encryptionHelper) {
    return new GetGatePassDetailsMapper(dateTimeHelper, encryptionHelper);
  }
}
