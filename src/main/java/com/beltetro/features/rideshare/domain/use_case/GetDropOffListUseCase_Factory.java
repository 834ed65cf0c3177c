/*
 * Produces GetDropOffListUseCase objects from three dependencies: a RideShareRepository, a
 * UserDataStore and a ConverterHelper, each from its own provider. get reads all three and hands
 * them through newInstance to the constructor. The constructor order, with the data store in the
 * middle, must match the order of the providers.
 */
package com.beltetro.features.rideshare.domain.use_case;

import com.beltetro.features.rideshare.domain.repository.RideShareRepository;
import com.beltetro.shared.interfaces.ConverterHelper;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDropOffListUseCase_Factory implements Factory<GetDropOffListUseCase> {
    private final Provider<RideShareRepository> repositoryProvider;
    private final Provider<UserDataStore> userDataStoreProvider;
    private final Provider<ConverterHelper> converterHelperProvider;

    /**
     * Providers are matched by position: the first is the repository, the second the data store,
     * the third the converter.
     */
    public GetDropOffListUseCase_Factory(Provider<RideShareRepository> provider, Provider<UserDataStore> provider2, Provider<ConverterHelper> provider3) {
        repositoryProvider=provider;
        userDataStoreProvider=provider2;
        converterHelperProvider=provider3;
    }

    public static GetDropOffListUseCase_Factory create(Provider<RideShareRepository> repositoryProvider, Provider<UserDataStore> userDataStoreProvider, Provider<ConverterHelper> converterHelperProvider) {
        return new GetDropOffListUseCase_Factory(repositoryProvider, userDataStoreProvider, converterHelperProvider);
    }

    public static GetDropOffListUseCase newInstance(RideShareRepository repository, UserDataStore dataStore, ConverterHelper converterHelper) {
        // Passes the three dependencies straight to the constructor in this order, without null
        // checks.
        return new GetDropOffListUseCase(repository, dataStore, converterHelper);
    }

    @Override
    public GetDropOffListUseCase get() {
        // Reads the repository, data store and converter providers in that order on every call,
        // and returns a new use case each time.
        return newInstance(repositoryProvider.get(), userDataStoreProvider.get(), converterHelperProvider.get());
    }
}
