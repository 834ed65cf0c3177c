/*
 * Constructs a RideShareRepositoryImpl directly from a RideShareService, with no module method and
 * no null check in between.
 */
package com.beltetro.features.rideshare.data.repository;

import com.beltetro.features.rideshare.data.datasource.remote.RideShareService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideShareRepositoryImpl_Factory implements Factory<RideShareRepositoryImpl> {
    private final Provider<RideShareService> apiProvider;

    public RideShareRepositoryImpl_Factory(Provider<RideShareService> provider) {
        apiProvider=provider;
    }

    public static RideShareRepositoryImpl_Factory create(Provider<RideShareService> provider) {
        return new RideShareRepositoryImpl_Factory(provider);
    }

    public static RideShareRepositoryImpl newInstance(RideShareService service) {
        return new RideShareRepositoryImpl(service);
    }

    @Override
    public RideShareRepositoryImpl get() {
        // Each call builds a new RideShareRepositoryImpl around a service fetched from the
        // provider at that moment.
        return newInstance(apiProvider.get());
    }
}
