/*
 * Builds WorkPermitInformationMapper instances for injection from a date-time helper and an
 * encryption helper. Each helper has its own stored provider; get() reads both and passes them to
 * newInstance, which calls the mapper constructor in that same order.
 */
package com.beltetro.features.workpermit.data.mapper;

import com.beltetro.shared.interfaces.DateTimeHelper;
import com.beltetro.shared.interfaces.EncryptionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkPermitInformationMapper_Factory implements Factory<WorkPermitInformationMapper> {
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  public WorkPermitInformationMapper_Factory(Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public WorkPermitInformationMapper get() {
    // The two providers are read on every call, date-time helper first, so each call yields a
    // separate mapper.
    return newInstance(dateTimeHelperProvider.get(), encryptionHelperProvider.get());
  }

  public static WorkPermitInformationMapper_Factory create(
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    return new WorkPermitInformationMapper_Factory(dateTimeHelperProvider, encryptionHelperProvider);
  }

  /**
   * Builds the mapper directly from helpers the caller already holds, with no provider involved.
   */
  public static WorkPermitInformationMapper newInstance(DateTimeHelper dateTimeHelper,
      EncryptionHelper encryptionHelper) {
    return new WorkPermitInformationMapper(dateTimeHelper, encryptionHelper);
  }
}
