/*
 * Dagger factory that builds a CreateHouseholdRequestMapper from three dependencies: a date-time
 * helper, an encryption helper and a user data store. The providers are stored at construction and
 * read only when get runs. Each get asks every provider again and passes the three values to
 * newInstance, so each call yields a new mapper; whether its dependencies are shared depends on
 * the providers themselves.
 */
package com.beltetro.features.household.data.mapper;

import com.beltetro.shared.interfaces.DateTimeHelper;
import com.beltetro.shared.interfaces.EncryptionHelper;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateHouseholdRequestMapper_Factory implements Factory<CreateHouseholdRequestMapper> {
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  public CreateHouseholdRequestMapper_Factory(
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public CreateHouseholdRequestMapper get() {
    // Providers are read in the order DateTimeHelper, EncryptionHelper, UserDataStore, matching
    // newInstance's parameters; because the three types differ, a swapped argument would fail to
    // compile.
    return newInstance(dateTimeHelperProvider.get(), encryptionHelperProvider.get(), userDataStoreProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it only wraps the providers and resolves
   * none of them.
   */
  public static CreateHouseholdRequestMapper_Factory create(
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    return new CreateHouseholdRequestMapper_Factory(dateTimeHelperProvider, encryptionHelperProvider, userDataStoreProvider);
  }

  /**
   * Builds the mapper straight from already resolved values, so it can be used without any
   * providers.
   */
  public static CreateHouseholdRequestMapper newInstance(DateTimeHelper dateTimeHelper,
      EncryptionHelper encryptionHelper, UserDataStore userDataStore) {
    return new CreateHouseholdRequestMapper(dateTimeHelper, encryptionHelper, userDataStore);
  }
}
