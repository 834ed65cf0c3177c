/*
 * Builds CreateWorkPermitRequestMapper instances for dependency injection from a date-time helper
 * and an encryption helper. The factory keeps one provider for each helper; get() asks both
 * providers for a value and hands them to newInstance, which calls the mapper constructor.
 */
package com.beltetro.features.workpermit.data.mapper;

import com.beltetro.shared.interfaces.DateTimeHelper;
import com.beltetro.shared.interfaces.EncryptionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateWorkPermitRequestMapper_Factory implements Factory<CreateWorkPermitRequestMapper> {
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  public CreateWorkPermitRequestMapper_Factory(Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public CreateWorkPermitRequestMapper get() {
    // The providers are read on every call, date-time helper first, so each call returns a new
    // mapper; whether the helpers inside are shared depends on what the providers return.
    return newInstance(dateTimeHelperProvider.get(), encryptionHelperProvider.get());
  }

  public static CreateWorkPermitRequestMapper_Factory create(
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    return new CreateWorkPermitRequestMapper_Factory(dateTimeHelperProvider, encryptionHelperProvider);
  }

  /**
   * Builds the mapper straight from ready helpers, skipping the providers, so callers outside the
   * container can use it too.
   */
  public static CreateWorkPermitRequestMapper newInstance(DateTimeHelper dateTimeHelper,
      EncryptionHelper encryptionHelper) {
    return new CreateWorkPermitRequestMapper(dateTimeHelper, encryptionHelper);
  }
}
