package com.beltetro.features.visitor_management.domain.use_case;

import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger Factory for EditVehicleUseCase, taking a VisitorManagementRepository and a
 * ConverterHelper. create stores the providers; get resolves both on each call and passes them
 * through newInstance to the constructor, so every get produces a separate use case object.
 */
public final class EditVehicleUseCase_Factory implements Factory<EditVehicleUseCase> {
    private final Provider<ConverterHelper> converterHelperProvider;
    private final Provider<VisitorManagementRepository> repositoryProvider;

    /**
     * Arguments are in constructor order, repository before converter, although the fields are
     * declared converter first.
     */
    public EditVehicleUseCase_Factory(Provider<VisitorManagementRepository> repositoryProvider, Provider<ConverterHelper> converterHelperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.converterHelperProvider = converterHelperProvider;
    }

    @Override // javax.inject.Provider
    public EditVehicleUseCase get() {
        return newInstance(this.repositoryProvider.get(), this.converterHelperProvider.get());
    }

    public static EditVehicleUseCase_Factory create(Provider<VisitorManagementRepository> repositoryProvider, Provider<ConverterHelper> converterHelperProvider) {
        return new EditVehicleUseCase_Factory(repositoryProvider, converterHelperProvider);
    }

    /**
     * No null check is needed because the result of a constructor call is never null.
     */
    public static EditVehicleUseCase newInstance(VisitorManagementRepository repository, ConverterHelper converterHelper) {
        return new EditVehicleUseCase(repository, converterHelper);
    }
}
