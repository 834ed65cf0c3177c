/*
 * Dagger Factory that builds an AddVehicleUseCase from a VisitorManagementRepository and a
 * ConverterHelper. get takes one instance from each provider per call and hands them to
 * newInstance, which simply invokes the constructor. create wraps the two providers in a new
 * factory.
 */
package com.beltetro.features.visitor_management.domain.use_case;

import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddVehicleUseCase_Factory implements Factory<AddVehicleUseCase> {
    private final Provider<ConverterHelper> converterHelperProvider;
    private final Provider<VisitorManagementRepository> repositoryProvider;

    /**
     * Every method here takes the repository first and the converter second, matching the use case
     * constructor, even though the fields are declared the other way round.
     */
    public AddVehicleUseCase_Factory(Provider<VisitorManagementRepository> repositoryProvider, Provider<ConverterHelper> converterHelperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.converterHelperProvider = converterHelperProvider;
    }

    @Override // javax.inject.Provider
    public AddVehicleUseCase get() {
        // Nothing is cached, so each call yields a new AddVehicleUseCase object.
        return newInstance(this.repositoryProvider.get(), this.converterHelperProvider.get());
    }

    public static AddVehicleUseCase_Factory create(Provider<VisitorManagementRepository> repositoryProvider, Provider<ConverterHelper> converterHelperProvider) {
        return new AddVehicleUseCase_Factory(repositoryProvider, converterHelperProvider);
    }

    public static AddVehicleUseCase newInstance(VisitorManagementRepository repository, ConverterHelper converterHelper) {
        return new AddVehicleUseCase(repository, converterHelper);
    }
}
