/*
 * Provides GetPaymentReceiptDetailsMapper instances built from a date-time helper, an encryption
 * helper and a user data store. The three providers are stored at construction and are only
 * resolved when get is called. get then passes the helpers to newInstance, which calls the mapper
 * constructor. No instance is kept between calls, so each get builds a new mapper.
 */
package com.beltetro.features.billspayment.data.mapper;

import com.beltetro.shared.interfaces.DateTimeHelper;
import com.beltetro.shared.interfaces.EncryptionHelper;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaymentReceiptDetailsMapper_Factory implements Factory<GetPaymentReceiptDetailsMapper> {
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  public GetPaymentReceiptDetailsMapper_Factory(Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public GetPaymentReceiptDetailsMapper get() {
    // Each call asks all three providers again rather than reusing helpers from an earlier call.
    return newInstance(dateTimeHelperProvider.get(), encryptionHelperProvider.get(), userDataStoreProvider.get());
  }

  public static GetPaymentReceiptDetailsMapper_Factory create(
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    return new GetPaymentReceiptDetailsMapper_Factory(dateTimeHelperProvider, encryptionHelperProvider, userDataStoreProvider);
  }

  /**
   * Static route for building the mapper from helpers the caller already holds, with no providers
   * involved.
   */
  public static GetPaymentReceiptDetailsMapper newInstance(DateTimeHelper dateTimeHelper,
      EncryptionHelper encryptionHelper, UserDataStore userDataStore) {
    return new GetPaymentReceiptDetailsMapper(dateTimeHelper, encryptionHelper, userDataStore);
  }
}
