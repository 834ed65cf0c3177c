/*
 * Dagger factory that builds a HouseholdRegistrationViewModel from a UserDataStore and an
 * EncryptionHelper. It holds the providers and resolves them only when get runs. Each get call
 * asks both providers again and constructs a new view model through newInstance, which is also the
 * shared construction path.
 */
package com.beltetro.features.household_registration.presentation;

import com.beltetro.shared.interfaces.EncryptionHelper;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseholdRegistrationViewModel_Factory implements Factory<HouseholdRegistrationViewModel> {
  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  public HouseholdRegistrationViewModel_Factory(Provider<UserDataStore> userDataStoreProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    this.userDataStoreProvider = userDataStoreProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public HouseholdRegistrationViewModel get() {
    // Java evaluates arguments left to right, so the UserDataStore provider is resolved before the
    // EncryptionHelper provider, matching the constructor's parameter order.
    return newInstance(userDataStoreProvider.get(), encryptionHelperProvider.get());
  }

  /**
   * Only wraps the providers; no view model is built until get is called.
   */
  public static HouseholdRegistrationViewModel_Factory create(
      Provider<UserDataStore> userDataStoreProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    return new HouseholdRegistrationViewModel_Factory(userDataStoreProvider, encryptionHelperProvider);
  }

  public static HouseholdRegistrationViewModel newInstance(UserDataStore userDataStore,
      EncryptionHelper encryptionHelper) {
    return new HouseholdRegistrationViewModel(userDataStore, encryptionHelper);
  }
}
