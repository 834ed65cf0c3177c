/*
 * Dagger factory for CreateGatePassMapper. It keeps a DateTimeHelper provider and an
 * EncryptionHelper provider. Each get() resolves both, date-time first, and passes them to
 * newInstance, which calls the mapper's constructor. create builds the factory without resolving
 * either provider.
 */
package com.beltetro.features.gatepass.data.mapper;

import com.beltetro.shared.interfaces.DateTimeHelper;
import com.beltetro.shared.interfaces.EncryptionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGatePassMapper_Factory implements Factory<CreateGatePassMapper> {
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  public CreateGatePassMapper_Factory(Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public CreateGatePassMapper get() {
    // Builds a new mapper on every call; any sharing of the two helpers comes only from the
    // providers' own scoping.
    return newInstance(dateTimeHelperProvider.get(), encryptionHelperProvider.get());
  }

  public static CreateGatePassMapper_Factory create(Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    return new CreateGatePassMapper_Factory(dateTimeHelperProvider, encryptionHelperProvider);
  }

  public static CreateGatePassMapper newInstance(DateTimeHelper dateTimeHelper,
      EncryptionHelper encryptionHelper) {
    // Also usable without providers, taking resolved helpers in the constructor's order.
    return new CreateGatePassMapper(dateTimeHelper, encryptionHelper);
  }
}
