/*
 * Supplies a BuildingService for Dagger by fetching a Retrofit instance from its provider and
 * passing it to Module.INSTANCE, with a null check on the result.
 */
package com.beltetro.features.building.di;

import com.beltetro.features.building.data.datasource.BuildingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideBuildingServiceFactory implements Factory<BuildingService> {
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public BuildingService get() {
        // The Retrofit instance is fetched on each get rather than at construction.
        return provideBuildingService(this.retrofitProvider.get());
    }

    public Module_ProvideBuildingServiceFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static Module_ProvideBuildingServiceFactory create(Provider<Retrofit> provider) {
        return new Module_ProvideBuildingServiceFactory(provider);
    }

    public static BuildingService provideBuildingService(Retrofit retrofit) {
        BuildingService service = Module.INSTANCE.provideBuildingService(retrofit);
        // A null from the module method fails here with NullPointerException instead of being
        // injected.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
