/*
 * Builds CreatePaymentReceiptRequestMapper objects for dependency injection. It takes a date-time
 * helper, an encryption helper and a user data store from three providers and passes them to the
 * mapper's constructor. The providers are stored when the factory is built. Each get call resolves
 * all three again and builds a fresh mapper, because the factory keeps no mapper of its own.
 */
package com.beltetro.features.billspayment.data.mapper;

import com.beltetro.shared.interfaces.DateTimeHelper;
import com.beltetro.shared.interfaces.EncryptionHelper;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePaymentReceiptRequestMapper_Factory implements Factory<CreatePaymentReceiptRequestMapper> {
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  public CreatePaymentReceiptRequestMapper_Factory(Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public CreatePaymentReceiptRequestMapper get() {
    // The providers are asked in constructor parameter order. Whether they return shared or new
    // helpers depends on their own bindings, not on this factory.
    return newInstance(dateTimeHelperProvider.get(), encryptionHelperProvider.get(), userDataStoreProvider.get());
  }

  public static CreatePaymentReceiptRequestMapper_Factory create(
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    return new CreatePaymentReceiptRequestMapper_Factory(dateTimeHelperProvider, encryptionHelperProvider, userDataStoreProvider);
  }

  /**
   * Builds a mapper directly from helpers already in hand, without any provider; the arguments go
   * straight to the constructor in the same order.
   */
  public static CreatePaymentReceiptRequestMapper newInstance(DateTimeHelper dateTimeHelper,
      EncryptionHelper encryptionHelper, UserDataStore userDataStore) {
    return new CreatePaymentReceiptRequestMapper(dateTimeHelper, encryptionHelper, userDataStore);
  }
}
