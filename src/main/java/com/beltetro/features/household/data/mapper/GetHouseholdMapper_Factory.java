/*
 * Dagger factory that creates a GetHouseholdMapper from four dependencies: an encryption helper, a
 * date-time helper, a user data store and a Gson instance. The providers are kept from
 * construction and resolved on every get call. Each call therefore builds a new mapper from
 * whatever the providers return at that moment.
 */
package com.beltetro.features.household.data.mapper;

import com.google.gson.Gson;
import com.beltetro.shared.interfaces.DateTimeHelper;
import com.beltetro.shared.interfaces.EncryptionHelper;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHouseholdMapper_Factory implements Factory<GetHouseholdMapper> {
  private final Provider<EncryptionHelper> encryptionHelperProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<Gson> gsonProvider;

  public GetHouseholdMapper_Factory(Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<UserDataStore> userDataStoreProvider, Provider<Gson> gsonProvider) {
    this.encryptionHelperProvider = encryptionHelperProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GetHouseholdMapper get() {
    // The argument order must follow newInstance: EncryptionHelper first, then DateTimeHelper,
    // UserDataStore and Gson. This differs from the create and update request mapper factories,
    // where DateTimeHelper comes first.
    return newInstance(encryptionHelperProvider.get(), dateTimeHelperProvider.get(), userDataStoreProvider.get(), gsonProvider.get());
  }

  public static GetHouseholdMapper_Factory create(
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<UserDataStore> userDataStoreProvider, Provider<Gson> gsonProvider) {
    // Wraps the four providers without resolving any of them; no dependency is built until get is
    // called.
    return new GetHouseholdMapper_Factory(encryptionHelperProvider, dateTimeHelperProvider, userDataStoreProvider, gsonProvider);
  }

  public static GetHouseholdMapper newInstance(EncryptionHelper encryptionHelper,
      DateTimeHelper dateTimeHelper, UserDataStore userDataStore, Gson gson) {
    // Constructs the mapper directly from resolved values, bypassing the providers entirely.
    return new GetHouseholdMapper(encryptionHelper, dateTimeHelper, userDataStore, gson);
  }
}
