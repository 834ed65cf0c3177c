/*
 * Supplies the HomeRepository interface to a Dagger graph. get pulls a HomeService from its
 * provider and passes it to RepositoryModule.INSTANCE.provideHomeRepository, which decides the
 * returned object. The static provideHomeRepository can also be called directly with a service in
 * hand, and it applies the same null check.
 */
package com.beltetro.features.home.di;

import com.beltetro.features.home.data.datasource.remote.HomeService;
import com.beltetro.features.home.domain.repository.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideHomeRepositoryFactory implements Factory<HomeRepository> {
    private final Provider<HomeService> apiProvider;

    public RepositoryModule_ProvideHomeRepositoryFactory(Provider<HomeService> provider) {
        this.apiProvider = provider;
    }

    @Override // javax.inject.Provider
    public HomeRepository get() {
        return provideHomeRepository(this.apiProvider.get());
    }

    public static RepositoryModule_ProvideHomeRepositoryFactory create(Provider<HomeService> provider) {
        return new RepositoryModule_ProvideHomeRepositoryFactory(provider);
    }

    public static HomeRepository provideHomeRepository(HomeService homeService) {
        HomeRepository homeRepository = RepositoryModule.INSTANCE.provideHomeRepository(homeService);
        // A null repository from the module throws here, so callers of get never receive null.
        Preconditions.checkNotNullFromProvides(homeRepository);
        return homeRepository;
    }
}
