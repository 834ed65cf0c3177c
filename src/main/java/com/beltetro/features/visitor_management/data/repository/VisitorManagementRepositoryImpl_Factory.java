/*
 * Dagger Factory that creates VisitorManagementRepositoryImpl directly through its constructor,
 * passing in the VisitorManagementService taken from apiProvider on each get. newInstance allows
 * the same construction without a provider. The result is not null-checked because a constructor
 * cannot return null.
 */
package com.beltetro.features.visitor_management.data.repository;

import com.beltetro.features.visitor_management.data.datasource.remote.VisitorManagementService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisitorManagementRepositoryImpl_Factory implements Factory<VisitorManagementRepositoryImpl> {
    private final Provider<VisitorManagementService> apiProvider;

    public VisitorManagementRepositoryImpl_Factory(Provider<VisitorManagementService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override // javax.inject.Provider
    public VisitorManagementRepositoryImpl get() {
        return newInstance(this.apiProvider.get());
    }

    public static VisitorManagementRepositoryImpl_Factory create(Provider<VisitorManagementService> apiProvider) {
        return new VisitorManagementRepositoryImpl_Factory(apiProvider);
    }

    public static VisitorManagementRepositoryImpl newInstance(VisitorManagementService api) {
        return new VisitorManagementRepositoryImpl(api);
    }
}
