/*
 * Supplies HomeService to a Dagger graph by taking a Retrofit from its provider and passing it to
 * Module.INSTANCE.provideHomeService. get goes through the static provideHomeService, so both
 * entry points apply the same null check.
 */
package com.beltetro.features.home.di;

import com.beltetro.features.home.data.datasource.remote.HomeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideHomeServiceFactory implements Factory<HomeService> {
    private final Provider<Retrofit> retrofitProvider;

    public Module_ProvideHomeServiceFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // javax.inject.Provider
    public HomeService get() {
        return provideHomeService(this.retrofitProvider.get());
    }

    public static Module_ProvideHomeServiceFactory create(Provider<Retrofit> provider) {
        return new Module_ProvideHomeServiceFactory(provider);
    }

    public static HomeService provideHomeService(Retrofit retrofit) {
        HomeService homeService = Module.INSTANCE.provideHomeService(retrofit);
        // A null result from the module method throws here, so a null service never enters the
        // graph.
        Preconditions.checkNotNullFromProvides(homeService);
        return homeService;
    }
}
