/*
 * Builds AnnouncementPagingSource objects for a Dagger graph from a Provider of HomeRepository.
 * get resolves the repository on each call and passes it to newInstance, so every call yields a
 * new paging source. The static create wires the factory, and the static newInstance builds a
 * source from a repository already in hand.
 */
package com.beltetro.features.home.data.datasource.remote;

import com.beltetro.features.home.domain.repository.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementPagingSource_Factory implements Factory<AnnouncementPagingSource> {
    private final Provider<HomeRepository> repositoryProvider;

    public AnnouncementPagingSource_Factory(Provider<HomeRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override // javax.inject.Provider
    public AnnouncementPagingSource get() {
        return newInstance(this.repositoryProvider.get());
    }

    public static AnnouncementPagingSource_Factory create(Provider<HomeRepository> provider) {
        return new AnnouncementPagingSource_Factory(provider);
    }

    public static AnnouncementPagingSource newInstance(HomeRepository homeRepository) {
        return new AnnouncementPagingSource(homeRepository);
    }
}
