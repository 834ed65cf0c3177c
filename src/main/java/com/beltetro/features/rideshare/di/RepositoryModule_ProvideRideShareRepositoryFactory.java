/*
 * Yields a RideShareRepository through RepositoryModule.INSTANCE.provideRideShareRepository
 * instead of constructing an implementation itself. The service comes from the injected provider
 * at each get. The declared result is the interface, so the module method decides which
 * implementation comes back.
 */
package com.beltetro.features.rideshare.di;

import com.beltetro.features.rideshare.data.datasource.remote.RideShareService;
import com.beltetro.features.rideshare.domain.repository.RideShareRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRideShareRepositoryFactory implements Factory<RideShareRepository> {
    private final Provider<RideShareService> apiProvider;

    public RepositoryModule_ProvideRideShareRepositoryFactory(Provider<RideShareService> provider) {
        apiProvider=provider;
    }

    public static RepositoryModule_ProvideRideShareRepositoryFactory create(Provider<RideShareService> apiProvider) {
        return new RepositoryModule_ProvideRideShareRepositoryFactory(apiProvider);
    }

    public static RideShareRepository provideRideShareRepository(RideShareService service) {
        RideShareRepository repository=RepositoryModule.INSTANCE.provideRideShareRepository(service);

        // NullPointerException is thrown here if the module method returns null, before the value
        // reaches any caller.
        Preconditions.checkNotNullFromProvides(repository);

        return repository;
    }

    @Override
    public RideShareRepository get() {
        // The provider is queried on every call, so a new service may be used each time.
        return provideRideShareRepository(apiProvider.get());
    }
}
