/*
 * Dagger factory that builds ServiceContainerViewModel from a UserDataStore provider. get pulls
 * the dependency from the provider on each call and passes it to newInstance. The static create
 * and newInstance let generated code build the factory or the view model without an instance.
 */
package com.beltetro.components.container;

import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceContainerViewModel_Factory implements Factory<ServiceContainerViewModel> {
    private final Provider<UserDataStore> userDataStoreProvider;

    @Override // javax.inject.Provider
    public ServiceContainerViewModel get() {
        // Each call constructs a new view model; whether the UserDataStore is shared depends on
        // the provider.
        return newInstance(this.userDataStoreProvider.get());
    }

    public ServiceContainerViewModel_Factory(Provider<UserDataStore> userDataStoreProvider) {
        this.userDataStoreProvider = userDataStoreProvider;
    }

    public static ServiceContainerViewModel_Factory create(Provider<UserDataStore> userDataStoreProvider) {
        return new ServiceContainerViewModel_Factory(userDataStoreProvider);
    }

    /**
     * Builds the view model directly from a ready store, with no provider lookup.
     */
    public static ServiceContainerViewModel newInstance(UserDataStore userDataStore) {
        return new ServiceContainerViewModel(userDataStore);
    }
}
