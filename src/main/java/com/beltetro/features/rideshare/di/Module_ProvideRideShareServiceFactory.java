/*
 * Produces a RideShareService by passing a Retrofit instance to
 * Module.INSTANCE.provideRideShareService; the instance is fetched from the provider when get
 * runs.
 */
package com.beltetro.features.rideshare.di;

import com.beltetro.features.rideshare.data.datasource.remote.RideShareService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideRideShareServiceFactory implements Factory<RideShareService> {
    private final Provider<Retrofit> retrofitProvider;

    /**
     * Only stores the provider; Retrofit is not requested until get is called.
     */
    public Module_ProvideRideShareServiceFactory(Provider<Retrofit> provider) {
        retrofitProvider=provider;
    }

    public static Module_ProvideRideShareServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new Module_ProvideRideShareServiceFactory(retrofitProvider);
    }

    public static RideShareService provideRideShareService(Retrofit retrofit) {
        RideShareService service=Module.INSTANCE.provideRideShareService(retrofit);

        // Fails with NullPointerException if the module returns null, so the service handed on is
        // never null.
        Preconditions.checkNotNullFromProvides(service);

        return service;
    }

    @Override
    public RideShareService get() {
        return provideRideShareService(retrofitProvider.get());
    }
}
