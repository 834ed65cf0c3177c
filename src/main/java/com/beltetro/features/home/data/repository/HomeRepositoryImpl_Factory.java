/*
 * Creates HomeRepositoryImpl instances for a Dagger graph from a Provider of HomeService. get asks
 * the provider for a service on each call and wraps it in a new HomeRepositoryImpl through
 * newInstance. The static create builds the factory itself from a provider.
 */
package com.beltetro.features.home.data.repository;

import com.beltetro.features.home.data.datasource.remote.HomeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
    private final Provider<HomeService> apiProvider;

    public HomeRepositoryImpl_Factory(Provider<HomeService> provider) {
        this.apiProvider = provider;
    }

    @Override // javax.inject.Provider
    public HomeRepositoryImpl get() {
        return newInstance(this.apiProvider.get());
    }

    public static HomeRepositoryImpl_Factory create(Provider<HomeService> provider) {
        return new HomeRepositoryImpl_Factory(provider);
    }

    public static HomeRepositoryImpl newInstance(HomeService homeService) {
        return new HomeRepositoryImpl(homeService);
    }
}
