/*
 * Creates GetBillingDetailsMapper objects from a date-time helper, an encryption helper and a user
 * data store, each taken from its own stored provider. The get method resolves the three providers
 * on every call and passes them to newInstance, which calls the mapper constructor. The factory
 * holds no mapper, so repeated get calls build separate mappers.
 */
package com.beltetro.features.billspayment.data.mapper;

import com.beltetro.shared.interfaces.DateTimeHelper;
import com.beltetro.shared.interfaces.EncryptionHelper;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBillingDetailsMapper_Factory implements Factory<GetBillingDetailsMapper> {
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  public GetBillingDetailsMapper_Factory(Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public GetBillingDetailsMapper get() {
    // A provider that throws stops the build here, before the mapper constructor runs.
    return newInstance(dateTimeHelperProvider.get(), encryptionHelperProvider.get(), userDataStoreProvider.get());
  }

  public static GetBillingDetailsMapper_Factory create(
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    return new GetBillingDetailsMapper_Factory(dateTimeHelperProvider, encryptionHelperProvider, userDataStoreProvider);
  }

  public static GetBillingDetailsMapper newInstance(DateTimeHelper dateTimeHelper,
      EncryptionHelper encryptionHelper, UserDataStore userDataStore) {
    return new GetBillingDetailsMapper(dateTimeHelper, encryptionHelper, userDataStore);
  }
}
