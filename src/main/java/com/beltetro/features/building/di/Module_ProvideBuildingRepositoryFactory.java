/*
 * Supplies a BuildingRepository for Dagger. get pulls a BuildingService from the injected provider
 * and hands it to the static provide method, which delegates to Module.INSTANCE and rejects a null
 * result. The static methods let callers obtain the same objects without holding a factory
 * instance.
 */
package com.beltetro.features.building.di;

import com.beltetro.features.building.data.datasource.BuildingService;
import com.beltetro.features.building.domain.repository.BuildingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvideBuildingRepositoryFactory implements Factory<BuildingRepository> {
    private final Provider<BuildingService> serviceProvider;

    @Override
    public BuildingRepository get() {
        // A service is requested from the provider on each call; whether it is shared depends on
        // that provider's scope.
        return provideBuildingRepository(this.serviceProvider.get());
    }

    public Module_ProvideBuildingRepositoryFactory(Provider<BuildingService> provider) {
        this.serviceProvider = provider;
    }

    public static Module_ProvideBuildingRepositoryFactory create(Provider<BuildingService> provider) {
        return new Module_ProvideBuildingRepositoryFactory(provider);
    }

    public static BuildingRepository provideBuildingRepository(BuildingService buildingService) {
        BuildingRepository repository = Module.INSTANCE.provideBuildingRepository(buildingService);
        // Throws NullPointerException if the module method returned null, so a null repository
        // never reaches an injection site.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
