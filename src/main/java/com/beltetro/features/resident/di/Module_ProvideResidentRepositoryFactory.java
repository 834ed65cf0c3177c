/*
 * Supplies a ResidentRepository by taking a ResidentService from the injected provider and handing
 * it to Module.INSTANCE.provideResidentRepository, and rejects a null result.
 */
package com.beltetro.features.resident.di;

import com.beltetro.features.resident.data.datasource.ResidentService;
import com.beltetro.features.resident.domain.repository.ResidentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvideResidentRepositoryFactory implements Factory<ResidentRepository> {
    private final Provider<ResidentService> serviceProvider;

    public Module_ProvideResidentRepositoryFactory(Provider<ResidentService> provider) {
        serviceProvider=provider;
    }

    public static Module_ProvideResidentRepositoryFactory create(Provider<ResidentService> serviceProvider) {
        return new Module_ProvideResidentRepositoryFactory(serviceProvider);
    }

    /**
     * Works without a factory instance. Dagger's checkNotNullFromProvides throws
     * NullPointerException when the module method returns null, so callers never receive null.
     */
    public static ResidentRepository provideResidentRepository(ResidentService service) {
        ResidentRepository repository=Module.INSTANCE.provideResidentRepository(service);

        Preconditions.checkNotNullFromProvides(repository);

        return repository;
    }

    @Override
    public ResidentRepository get() {
        // The service is requested from the provider on each get, not at construction.
        return provideResidentRepository(serviceProvider.get());
    }
}
