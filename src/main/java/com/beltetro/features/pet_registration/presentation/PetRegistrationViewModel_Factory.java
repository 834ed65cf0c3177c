/*
 * Dagger factory for PetRegistrationViewModel, which needs a UserDataStore and an
 * EncryptionHelper. create stores the two providers. Each get pulls one value from each provider
 * and hands both to newInstance, which calls the constructor directly. newInstance can also be
 * called on its own with ready-made dependencies, skipping the providers.
 */
package com.beltetro.features.pet_registration.presentation;

import com.beltetro.shared.interfaces.EncryptionHelper;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PetRegistrationViewModel_Factory implements Factory<PetRegistrationViewModel> {
  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  public PetRegistrationViewModel_Factory(Provider<UserDataStore> userDataStoreProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    this.userDataStoreProvider = userDataStoreProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public PetRegistrationViewModel get() {
    // Argument order must match the constructor: data store first, then encryption helper.
    return newInstance(userDataStoreProvider.get(), encryptionHelperProvider.get());
  }

  public static PetRegistrationViewModel_Factory create(
      Provider<UserDataStore> userDataStoreProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    return new PetRegistrationViewModel_Factory(userDataStoreProvider, encryptionHelperProvider);
  }

  public static PetRegistrationViewModel newInstance(UserDataStore userDataStore,
      EncryptionHelper encryptionHelper) {
    return new PetRegistrationViewModel(userDataStore, encryptionHelper);
  }
}
