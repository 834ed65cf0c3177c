/*
 * Dagger factory that builds an UpdateHouseholdRequestMapper from a date-time helper, an
 * encryption helper and a user data store. The providers are saved at construction and read only
 * inside get. Each get resolves all three providers and passes the values to newInstance, so a new
 * mapper results every time.
 */
package com.beltetro.features.household.data.mapper;

import com.beltetro.shared.interfaces.DateTimeHelper;
import com.beltetro.shared.interfaces.EncryptionHelper;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateHouseholdRequestMapper_Factory implements Factory<UpdateHouseholdRequestMapper> {
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  public UpdateHouseholdRequestMapper_Factory(Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public UpdateHouseholdRequestMapper get() {
    // Resolution order is DateTimeHelper, EncryptionHelper, UserDataStore, the same as
    // newInstance's parameter order; since the types differ, a mismatch would not compile.
    return newInstance(dateTimeHelperProvider.get(), encryptionHelperProvider.get(), userDataStoreProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the providers and resolves nothing.
   */
  public static UpdateHouseholdRequestMapper_Factory create(
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    return new UpdateHouseholdRequestMapper_Factory(dateTimeHelperProvider, encryptionHelperProvider, userDataStoreProvider);
  }

  /**
   * Creates the mapper from values the caller already holds, with no provider lookup.
   */
  public static UpdateHouseholdRequestMapper newInstance(DateTimeHelper dateTimeHelper,
      EncryptionHelper encryptionHelper, UserDataStore userDataStore) {
    return new UpdateHouseholdRequestMapper(dateTimeHelper, encryptionHelper, userDataStore);
  }
}
