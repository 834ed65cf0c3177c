/*
 * Supplies GetBillingDetailsListMapper instances to the injection graph. It holds providers for a
 * date-time helper, an encryption helper and a user data store. On each get call it resolves all
 * three and passes them through newInstance to the mapper constructor. Nothing is cached here, so
 * every get returns a new mapper object.
 */
package com.beltetro.features.billspayment.data.mapper;

import com.beltetro.shared.interfaces.DateTimeHelper;
import com.beltetro.shared.interfaces.EncryptionHelper;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBillingDetailsListMapper_Factory implements Factory<GetBillingDetailsListMapper> {
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  public GetBillingDetailsListMapper_Factory(Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public GetBillingDetailsListMapper get() {
    return newInstance(dateTimeHelperProvider.get(), encryptionHelperProvider.get(), userDataStoreProvider.get());
  }

  /**
   * Does the same as the public constructor but is reached through a static method, which lets
   * callers obtain the factory without naming its constructor.
   */
  public static GetBillingDetailsListMapper_Factory create(
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    return new GetBillingDetailsListMapper_Factory(dateTimeHelperProvider, encryptionHelperProvider, userDataStoreProvider);
  }

  /**
   * Needs the helpers already resolved, in the order date-time, encryption, user data store.
   */
  public static GetBillingDetailsListMapper newInstance(DateTimeHelper dateTimeHelper,
      EncryptionHelper encryptionHelper, UserDataStore userDataStore) {
    return new GetBillingDetailsListMapper(dateTimeHelper, encryptionHelper, userDataStore);
  }
}
