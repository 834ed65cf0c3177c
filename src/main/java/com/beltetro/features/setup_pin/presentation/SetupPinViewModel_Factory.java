/*
 * A Dagger factory that builds a SetupPinViewModel from a SetupPinRepository provider and a
 * UserDataStore provider. get() pulls from both providers on every call and passes the results to
 * newInstance(), which calls the constructor directly.
 */
package com.beltetro.features.setup_pin.presentation;

import com.beltetro.features.setup_pin.domain.repository.SetupPinRepository;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetupPinViewModel_Factory implements Factory<SetupPinViewModel> {
    private final Provider<SetupPinRepository> repositoryProvider;
    private final Provider<UserDataStore> userDataStoreProvider;

    @Override // javax.inject.Provider
    public SetupPinViewModel get() {
        return newInstance(this.repositoryProvider.get(), this.userDataStoreProvider.get());
    }

    /**
     * provider must supply the repository and provider2 the user data store, matching the argument
     * order of newInstance() and the view model constructor.
     */
    public SetupPinViewModel_Factory(Provider<SetupPinRepository> provider, Provider<UserDataStore> provider2) {
        this.repositoryProvider = provider;
        this.userDataStoreProvider = provider2;
    }

    /**
     * Returns a new factory on every call.
     */
    public static SetupPinViewModel_Factory create(Provider<SetupPinRepository> provider, Provider<UserDataStore> provider2) {
        return new SetupPinViewModel_Factory(provider, provider2);
    }

    public static SetupPinViewModel newInstance(SetupPinRepository setupPinRepository, UserDataStore userDataStore) {
        return new SetupPinViewModel(setupPinRepository, userDataStore);
    }
}
