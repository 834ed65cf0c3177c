/*
 * A Dagger factory that builds a ServicesViewModel from four providers: a user data store, an auth
 * data store, a fetch-forms use case and an encryption helper. The injector obtains the factory
 * through create() and calls get(). On each call, get() asks every provider for a value and passes
 * the results to newInstance(), which runs the constructor. newInstance() can also be called
 * directly when the four dependencies are already available.
 */
package com.beltetro.features.services.presentation;

import com.beltetro.features.fetch_forms.domain.use_case.FetchFormsUseCase;
import com.beltetro.shared.interfaces.AuthDataStore;
import com.beltetro.shared.interfaces.EncryptionHelper;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServicesViewModel_Factory implements Factory<ServicesViewModel> {
    /**
     * These fields are set once in the constructor; the order they are declared in differs from
     * the constructor order, which get() and newInstance() both follow.
     */
    private final Provider<AuthDataStore> authDataStoreProvider;
    private final Provider<EncryptionHelper> encryptionHelperProvider;
    private final Provider<FetchFormsUseCase> fetchFormsUseCaseProvider;
    private final Provider<UserDataStore> userDataStoreProvider;

    @Override // javax.inject.Provider
    public ServicesViewModel get() {
        // The argument order must match the ServicesViewModel constructor: user data store, auth
        // data store, fetch-forms use case, then encryption helper.
        return newInstance(this.userDataStoreProvider.get(), this.authDataStoreProvider.get(), this.fetchFormsUseCaseProvider.get(), this.encryptionHelperProvider.get());
    }

    public ServicesViewModel_Factory(Provider<UserDataStore> userDataStoreProvider, Provider<AuthDataStore> authDataStoreProvider, Provider<FetchFormsUseCase> fetchFormsUseCaseProvider, Provider<EncryptionHelper> encryptionHelperProvider) {
        this.userDataStoreProvider = userDataStoreProvider;
        this.authDataStoreProvider = authDataStoreProvider;
        this.fetchFormsUseCaseProvider = fetchFormsUseCaseProvider;
        this.encryptionHelperProvider = encryptionHelperProvider;
    }

    /**
     * Returns a new factory on every call; no instance is kept.
     */
    public static ServicesViewModel_Factory create(Provider<UserDataStore> userDataStoreProvider, Provider<AuthDataStore> authDataStoreProvider, Provider<FetchFormsUseCase> fetchFormsUseCaseProvider, Provider<EncryptionHelper> encryptionHelperProvider) {
        return new ServicesViewModel_Factory(userDataStoreProvider, authDataStoreProvider, fetchFormsUseCaseProvider, encryptionHelperProvider);
    }

    /**
     * Passes the four arguments straight to the constructor, without going through any provider.
     */
    public static ServicesViewModel newInstance(UserDataStore userDataStore, AuthDataStore authDataStore, FetchFormsUseCase fetchFormsUseCase, EncryptionHelper encryptionHelper) {
        return new ServicesViewModel(userDataStore, authDataStore, fetchFormsUseCase, encryptionHelper);
    }
}
